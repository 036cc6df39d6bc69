/*
 * Builds the word list for one category: opens the database, asks getItemBy for the words of the
 * category ID passed in the intent and shows them through FavAdapter. A tap sends DetailsActivity
 * a row position and the category ID, not the word's id, so DetailsActivity runs getItemBy again
 * and indexes into it. Both calls must return the words in the same order, or the details screen
 * shows a different word than the one tapped.
 */
package com.app.learnlanguage.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.app.learnlanguage.R;
import com.app.learnlanguage.activity.details.DetailsActivity;
import com.app.learnlanguage.adapter.FavAdapter;
import com.app.learnlanguage.data.DatabaseHelper;
import com.app.learnlanguage.model.Item;

import java.util.List;

/**
 * Lists the words of the category named by the CategoryID extra. Tapping one opens
 * DetailsActivity with its position in that list.
 */
public class ActivtyItems extends Activity {

    private FavAdapter mAdapter;
    private RecyclerView recyclerView;
    private List<Item> data;
    private DatabaseHelper db;
    private String categoryID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_items);
        setTitle(getIntent().getStringExtra("CategoryName"));
        categoryID = getIntent().getStringExtra("CategoryID");

        db = new DatabaseHelper(this);
        // Opened before getItemBy below, which reads from this helper.
        db.openDataBase();

        data = db.getItemBy(categoryID);
        recyclerView = findViewById(R.id.List);
        // A grid with one span lays the rows out as a plain vertical list.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        mAdapter = new FavAdapter(this, R.layout.item_fav, data);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new FavAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, Item obj, int pos) {
                Intent intent = new Intent(ActivtyItems.this, DetailsActivity.class);
                // The adapter position, e.g. 3 for the fourth row; "Items" below tells
                // DetailsActivity to look it up in the category list and not in the favourites.
                intent.putExtra("ItemID", pos);
                intent.putExtra("type", "Items");
                intent.putExtra("CategoryID", categoryID);
                startActivity(intent);
            }
        });
    }
}
