/*
 * Holds one fragment at a time in R.id.container. Each button press builds a new fragment and
 * replaces whatever the container holds, so neither list keeps its scroll or state across a
 * switch.
 */
package com.app.learnlanguage.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.app.learnlanguage.R;
import com.app.learnlanguage.fragment.FragmentCategory;
import com.app.learnlanguage.fragment.FragmentFavorites;

/**
 * The launcher: two buttons put the categories or the favourites in the container.
 */
public class MainActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Only on a first start; after recreation the fragment manager restores the shown fragment
        // itself, and adding one here would reset the screen to categories.
        if (savedInstanceState == null) {
            show(new FragmentCategory());
        }
        findViewById(R.id.categories).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show(new FragmentCategory());
            }
        });
        findViewById(R.id.favorites).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show(new FragmentFavorites());
            }
        });
    }

    private void show(Fragment fragment) {
        // commit is asynchronous, so the new views exist only after the main looper runs it.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }
}
