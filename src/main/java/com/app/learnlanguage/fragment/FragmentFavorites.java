/*
 * Lists the items whose fav column is '1', highest id first, and opens DetailsActivity for a
 * tapped row. It passes the row position and the type "Favorites" rather than the item id. A
 * no-result view is shown when the list is empty. Ads follow the same rules as FragmentCategory
 * and read the same preference key. The list is read once in onCreateView, so favorites changed
 * elsewhere appear only when the view is built again.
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
import android.widget.LinearLayout;

import com.app.learnlanguage.R;
import com.app.learnlanguage.activity.details.DetailsActivity;
import com.app.learnlanguage.adapter.FavAdapter;
import com.app.learnlanguage.data.DatabaseHelper;
import com.app.learnlanguage.model.Item;
import com.app.learnlanguage.utils.Constant;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.List;

public class FragmentFavorites extends Fragment {

    private View view;
    private FavAdapter mAdapter;
    private RecyclerView recyclerView;
    private List<Item> data;
    private DatabaseHelper db;
    private LinearLayout noResult;
    private InterstitialAd mInterstitialAd;
    private AdView adView;
    /**
     * Set after the click listener is attached. That works because the listener reads it only on a
     * tap, after onCreateView has returned.
     */
    private boolean check;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_favorites, container, false);

        db = new DatabaseHelper(getContext());
        db.openDataBase();


        // A one-time snapshot; the adapter keeps this list and it is not reloaded in this class.
        data = db.getFavorite();

        noResult = view.findViewById(R.id.noResult);
        recyclerView = view.findViewById(R.id.List);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        mAdapter = new FavAdapter(getContext(), R.layout.item_fav, data);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new FavAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, Item obj, int pos) {

                Intent intent = new Intent(getContext(), DetailsActivity.class);
                // The extra is the position in this favorites list, not an item id, so its meaning
                // depends on the order getFavorite returns.
                intent.putExtra("ItemID", pos);
                intent.putExtra("type", "Favorites");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                // mInterstitialAd is created only when check is false, as in FragmentCategory.
                if (!check) {
                    // The shared ad counter in Constant advances only for users with ads, and only
                    // after DetailsActivity has been started.
                    showInter();
                }
            }
        });

        // Runs once, right after loading, so the empty view does not change if favorites are
        // removed while this fragment is shown.
        validateItemCount();


        // Same literals as FragmentCategory.MyPREFERENCES and FragmentCategory.Name, so both
        // screens agree on whether ads are shown.
        SharedPreferences sharedpreferences = getActivity().getSharedPreferences("MyPrefsLearnLanguage", Context.MODE_PRIVATE);

        check = sharedpreferences.getBoolean("checkLearnLanguage", false);

        if (!check) {
            loadInter();
            adView = view.findViewById(R.id.adView);
            adView.loadAd(new AdRequest.Builder().build());
            // CheckAds uses the adView field, so it must come after the findViewById call above.
            CheckAds();
        }
        return view;
    }

    public boolean isInternetAvailable() {
        ConnectivityManager cm = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ni = cm.getActiveNetworkInfo();
        return ni != null && ni.isConnectedOrConnecting();
    }

    private void CheckAds(){

        if (isInternetAvailable()) {
            adView.setVisibility(View.VISIBLE);
        }else {
            adView.setVisibility(View.GONE);
        }
    }

    private void loadInter() {
        mInterstitialAd = new InterstitialAd(getActivity());
        mInterstitialAd.setAdUnitId(getActivity().getResources().getString(R.string.Admob_interstitial));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
    }

    private void showInter() {
        Constant.adCount++;
        // For example, with adShow at 4, only a tap that brings the shared count to a multiple of
        // 4 tries to show the loaded interstitial.
        if (Constant.adCount % Constant.adShow == 0) {
            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
                loadInter();
            }
        }
    }

    private void validateItemCount(){
        // Empty when no item row has fav set to '1', such as on first launch with the asset as
        // shipped.
        if (data.isEmpty()) {
            noResult.setVisibility(View.VISIBLE);
        } else {
            noResult.setVisibility(View.GONE);
        }
    }
}
