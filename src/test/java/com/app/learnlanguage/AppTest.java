/*
 * Drives the app under Robolectric through its launcher intent or direct intents, clicks real
 * views and reads back their text. Database effects are checked through a new DatabaseHelper, so
 * they show what was stored and not only what a screen holds. The ad and messaging classes write
 * log lines under fixed tags, so counting ShadowLog entries measures shown interstitials and topic
 * subscriptions. Every start and click idles the main looper, so fragment commits and posted work
 * finish before the assertions run.
 */
package com.app.learnlanguage;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.app.learnlanguage.activity.ActivtyItems;
import com.app.learnlanguage.activity.MainActivity;
import com.app.learnlanguage.activity.details.DetailsActivity;
import com.app.learnlanguage.data.DatabaseHelper;
import com.app.learnlanguage.fragment.FragmentCategory;
import com.app.learnlanguage.utils.Constant;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The app's jobs, run through its own screens as a user taps them. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // adCount is static and outlives each test's activities; without this reset the
        // interstitial counts would depend on the order the tests run in.
        Constant.adCount = 0;
    }

    private <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start, resume and visible; idling afterwards
        // runs fragment transactions that onCreate committed.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(activity.getMainLooper()).idle();
        return activity;
    }

    private MainActivity launch() {
        // The intent a home screen would use, so this also checks the manifest's launcher entry.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return start(MainActivity.class, intent);
    }

    private void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(activity.getMainLooper()).idle();
    }

    private String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private List<String> texts(Activity activity, int list) {
        RecyclerView view = activity.findViewById(list);
        List<String> texts = new ArrayList<>();
        // Reads only the children the RecyclerView has laid out, not the adapter's full item
        // count.
        for (int i = 0; i < view.getChildCount(); i++) {
            texts.add(((TextView) view.getChildAt(i)).getText().toString());
        }
        return texts;
    }

    private Intent tap(Activity activity, int list, int pos) {
        ((RecyclerView) activity.findViewById(list)).getChildAt(pos).performClick();
        // Robolectric records startActivity without launching it; this returns that intent, or
        // null if none was started.
        return shadowOf(app).getNextStartedActivity();
    }

    private int interstitialsShown() {
        // Each show() of the interstitial stub writes one line under this tag.
        return ShadowLog.getLogsForTag("InterstitialAd").size();
    }

    private void setFavorites(String... ids) {
        DatabaseHelper db = new DatabaseHelper(app);
        db.openDataBase();
        for (String id : ids) {
            // Marks the ids one at a time in the order given.
            db.UpdateFav(1, id);
        }
        db.close();
    }

    @Test
    public void launcherSubscribesToTopicAndSwitchesScreens() {
        // Read before launch(), so the subscription is already made before any activity starts.
        assertTrue(ShadowLog.getLogsForTag("FirebaseMessaging").get(0).msg.endsWith(" com.app.learnlanguage"));
        MainActivity main = launch();
        assertEquals(4, texts(main, R.id.Category).size());
        click(main, R.id.favorites);
        // The favourites fragment has replaced the categories one, and noResult shows because
        // nothing is marked yet.
        assertNull(main.findViewById(R.id.Category));
        assertEquals(View.VISIBLE, main.findViewById(R.id.noResult).getVisibility());
        click(main, R.id.categories);
        assertEquals(4, texts(main, R.id.Category).size());
    }

    @Test
    public void categoriesCopyTheAssetAndListInNumericOrder() {
        MainActivity main = launch();
        assertTrue(app.getDatabasePath("data.db").exists());
        // Animals is "1", Numbers "3" and Food "10", so this order is numeric; a text sort would
        // put "10" second.
        assertEquals(Arrays.asList("Animals", "Colours", "Numbers", "Food"), texts(main, R.id.Category));
        Intent intent = tap(main, R.id.Category, 3);
        assertEquals(ActivtyItems.class.getName(), intent.getComponent().getClassName());
        // IDs travel as strings: Food's "10", not the int 10.
        assertEquals("10", intent.getStringExtra("CategoryID"));
        assertEquals("Food", intent.getStringExtra("CategoryName"));
    }

    @Test
    public void categoryListsItsWordsAndOpensOne() {
        Intent intent = new Intent(app, ActivtyItems.class).putExtra("CategoryID", "3").putExtra("CategoryName", "Numbers");
        ActivtyItems items = start(ActivtyItems.class, intent);
        assertEquals("Numbers", items.getTitle().toString());
        assertEquals(Arrays.asList("one", "two", "three", "four"), texts(items, R.id.List));
        // Starting DetailsActivity from the recorded intent checks that position 3 is the same
        // word after the list is reloaded.
        DetailsActivity details = start(DetailsActivity.class, tap(items, R.id.List, 3));
        assertTrue(text(details, R.id.details).startsWith("English: four\n"));
    }

    @Test
    public void detailsShowEightLanguagesAndToggleTheFavourite() {
        // Position 1 of category "1" is cat, whose id "2" the favourite check below confirms.
        Intent intent = new Intent(app, DetailsActivity.class).putExtra("ItemID", 1).putExtra("type", "Items").putExtra("CategoryID", "1");
        DetailsActivity details = start(DetailsActivity.class, intent);
        assertEquals("English: cat\nFrench: chat\nSpanish: gato\nGerman: Katze\nItalian: gatto\nTurkish: kedi\nRussian: кошка\nArabic: قطة",
                text(details, R.id.details));
        assertEquals("Add to favourites", text(details, R.id.fav));
        click(details, R.id.fav);
        assertEquals("Remove from favourites", text(details, R.id.fav));
        // A new helper reads the stored row, so this proves the click reached the database and not
        // just the Item.
        assertEquals("2", new DatabaseHelper(app).getFavorite().get(0).getId());
        click(details, R.id.fav);
        assertEquals("Add to favourites", text(details, R.id.fav));
        assertTrue(new DatabaseHelper(app).getFavorite().isEmpty());
    }

    @Test
    public void favoritesListNewestFirstAndOpenTheSameWord() {
        // Marked in the order 9, 10, 2, yet the list below expects four, three, cat, so the
        // favourites order does not follow the order of marking.
        setFavorites("9", "10", "2");
        MainActivity main = launch();
        click(main, R.id.favorites);
        assertEquals(View.GONE, main.findViewById(R.id.noResult).getVisibility());
        assertEquals(Arrays.asList("four", "three", "cat"), texts(main, R.id.List));
        Intent intent = tap(main, R.id.List, 1);
        // The position travels, not the id; DetailsActivity loads getFavorite and takes index 1,
        // three.
        assertEquals(1, intent.getIntExtra("ItemID", -1));
        assertEquals("Favorites", intent.getStringExtra("type"));
        DetailsActivity details = start(DetailsActivity.class, intent);
        assertTrue(text(details, R.id.details).startsWith("English: three\n"));
    }

    @Test
    public void everyThirdTapAcrossBothScreensShowsAnInterstitial() {
        setFavorites("1");
        MainActivity main = launch();
        // Robolectric reports an active network by default, so the banner is loaded and shows its
        // text.
        assertEquals(View.VISIBLE, main.findViewById(R.id.adView).getVisibility());
        assertEquals("Ad", text(main, R.id.adView));
        tap(main, R.id.Category, 0);
        tap(main, R.id.Category, 1);
        // Two category taps bring the shared counter to 2, below adShow.
        assertEquals(0, interstitialsShown());
        click(main, R.id.favorites);
        tap(main, R.id.List, 0);
        // The third tap, made on the other screen, reaches 3 and shows one, so the count is shared
        // across both screens.
        assertEquals(1, interstitialsShown());
        for (int i = 0; i < 3; i++) {
            tap(main, R.id.List, 0);
        }
        // Taps four to six reach the next multiple of adShow and show the second.
        assertEquals(2, interstitialsShown());
    }

    @Test
    public void bannerIsHiddenOffline() {
        // No active network: the banner stays hidden on both screens.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        MainActivity main = launch();
        assertEquals(View.GONE, main.findViewById(R.id.adView).getVisibility());
        click(main, R.id.favorites);
        assertEquals(View.GONE, main.findViewById(R.id.adView).getVisibility());
    }

    @Test
    public void storedPreferenceTurnsAllAdsOff() {
        // commit writes the flag before launch reads it.
        app.getSharedPreferences(FragmentCategory.MyPREFERENCES, Context.MODE_PRIVATE).edit()
                .putBoolean(FragmentCategory.Name, true).commit();
        setFavorites("1");
        MainActivity main = launch();
        // Empty text means loadAd never ran, since the banner's loadAd would have set "Ad".
        assertEquals("", text(main, R.id.adView));
        for (int i = 0; i < 3; i++) {
            tap(main, R.id.Category, 0);
        }
        click(main, R.id.favorites);
        assertEquals("", text(main, R.id.adView));
        for (int i = 0; i < 3; i++) {
            tap(main, R.id.List, 0);
        }
        // Six taps would otherwise reach adShow twice.
        assertEquals(0, interstitialsShown());
    }
}
