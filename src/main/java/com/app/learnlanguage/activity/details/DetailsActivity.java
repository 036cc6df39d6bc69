/*
 * Rebuilds the list the caller showed, takes the word at the given position and fills one text
 * view from a format string with its eight translations. The favourite flag lives on the Item as
 * the text "1" or "0". Each button press flips it in memory, writes it to the database by the
 * word's id and then relabels the button from the in-memory value.
 */
package com.app.learnlanguage.activity.details;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.app.learnlanguage.R;
import com.app.learnlanguage.data.DatabaseHelper;
import com.app.learnlanguage.model.Item;

/**
 * Shows one word in its eight languages. ItemID is a position: in getFavorite() when type is
 * "Favorites", else in getItemBy(CategoryID). The button adds the word to or takes it from the
 * favourites.
 */
public class DetailsActivity extends Activity {

    private DatabaseHelper db;
    private Item item;
    private Button fav;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);

        db = new DatabaseHelper(this);
        db.openDataBase();

        // Defaults to 0 when the extra is missing; any type other than "Favorites", including
        // none, selects the category list below.
        int pos = getIntent().getIntExtra("ItemID", 0);
        if ("Favorites".equals(getIntent().getStringExtra("type"))) {
            item = db.getFavorite().get(pos);
        } else {
            item = db.getItemBy(getIntent().getStringExtra("CategoryID")).get(pos);
        }

        TextView details = findViewById(R.id.details);
        details.setText(getString(R.string.details, item.getEn(), item.getFr(), item.getEs(),
                item.getDe(), item.getIt(), item.getTur(), item.getRus(), item.getAr()));

        fav = findViewById(R.id.fav);
        showFav();
        fav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Anything other than "1", null included, counts as not a favourite and becomes
                // "1"; pressing twice goes "0" to "1" to "0".
                item.setFav("1".equals(item.getFav()) ? "0" : "1");
                // The flag was just set to "0" or "1", so parseInt gives 0 or 1 for UpdateFav.
                db.UpdateFav(Integer.parseInt(item.getFav()), item.getId());
                showFav();
            }
        });
    }

    private void showFav() {
        // Reads the in-memory flag, which is why each press calls it after changing that flag.
        fav.setText("1".equals(item.getFav()) ? R.string.remove_fav : R.string.add_fav);
    }
}
