/*
 * Shows the categories from the bundled database in a one-column grid and opens ActivtyItems for a
 * tapped category, passing its id and the getCen value as its name. A boolean read from shared
 * preferences turns ads on or off. When it is false, an interstitial is preloaded, a banner is
 * requested and hidden when offline, and each tap goes through showInter before the activity
 * starts. showInter counts taps in a static field of Constant that FragmentFavorites also
 * increments, so the interstitial rhythm spans both screens.
 */
package com.app.learnlanguage.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.learnlanguage.R;
import com.app.learnlanguage.activity.ActivtyItems;
import com.app.learnlanguage.adapter.CategoryAdapter;
import com.app.learnlanguage.data.DatabaseHelper;
import com.app.learnlanguage.model.Category;
import com.app.learnlanguage.utils.Constant;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.List;

public class FragmentCategory extends Fragment {

    private View view;
    private CategoryAdapter mAdapter;
    private RecyclerView recyclerView;
    private List<Category> data;
    private DatabaseHelper db;
    /**
     * When true, loadInter never runs and mInterstitialAd stays null, so showInter must only be
     * called while this is false.
     */
    private boolean check;
    SharedPreferences sharedpreferences;
    /**
     * FragmentFavorites reads the same file name and key as string literals, so the two must stay
     * equal.
     */
    public static final String MyPREFERENCES = "MyPrefsLearnLanguage" ;
    public static final String Name = "checkLearnLanguage";
    private InterstitialAd mInterstitialAd;
    private AdView adView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_category, container, false);

        sharedpreferences = getActivity().getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);

        check = sharedpreferences.getBoolean(Name, false);

        db = new DatabaseHelper(getContext());
        // Must come before getCategory so the asset copy exists before the helper opens the file.
        db.openDataBase();

        /*Categorys*/
        data = db.getCategory();
        recyclerView = view.findViewById(R.id.Category);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        mAdapter = new CategoryAdapter(getContext(), R.layout.item_category, data);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new CategoryAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, Category obj, int pos) {

                // Both branches build the same intent; the only difference is the showInter call
                // for users with ads.
                if (check) {
                    Intent intent = new Intent(getContext(), ActivtyItems.class);
                    // pos indexes the same list that was handed to the adapter.
                    intent.putExtra("CategoryID", data.get(pos).getId());
                    intent.putExtra("CategoryName", data.get(pos).getCen());
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }else {
                    // The interstitial, if due, is shown first and the items activity then starts
                    // on top of it.
                    showInter();
                    Intent intent = new Intent(getContext(), ActivtyItems.class);
                    intent.putExtra("CategoryID", data.get(pos).getId());
                    intent.putExtra("CategoryName", data.get(pos).getCen());
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            }
        });

        if(!check) {
            // The interstitial loads in the background, so an early tap may find it not yet loaded
            // and show nothing.
            loadInter();
            adView = view.findViewById(R.id.adView);
            adView.loadAd(new AdRequest.Builder().build());
            // Banner visibility is decided once here. Later changes in connectivity do not update
            // it.
            CheckAds(view);
        }
        return view;
    }

    private void loadInter() {
        mInterstitialAd = new InterstitialAd(getActivity());
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.Admob_interstitial));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
    }

    private void showInter() {
        // The counter is static, so taps on other screens count too. For example, with adShow at
        // 3, taps 3, 6 and 9 try to show an ad. If none is loaded at tap 3, the next try waits for
        // tap 6.
        Constant.adCount++;
        if (Constant.adCount % Constant.adShow == 0) {
            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
                // A shown interstitial cannot be shown again, so a new one is requested for the
                // next turn.
                loadInter();
            }
        }
    }

    private void CheckAds(View view){
        adView = view.findViewById(R.id.adView);
        if (isInternetAvailable()) {
            adView.setVisibility(View.VISIBLE);
        }else {
            adView.setVisibility(View.GONE);
        }
    }

    public boolean isInternetAvailable() {
        ConnectivityManager cm = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ni = cm.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null with no active network, which counts as offline.
        return ni != null && ni.isConnectedOrConnecting();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
