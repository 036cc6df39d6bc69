/*
 * Calls DatabaseHelper methods directly on the database it copies, checking the English prefix
 * search, random picks, cursor closing, the notification cursor and the upgrade path. Robolectric
 * gives each test a fresh application and data folder, so a favourite set in one test does not
 * reach the next.
 */
package com.app.learnlanguage;

import android.database.Cursor;

import com.app.learnlanguage.data.DatabaseHelper;
import com.app.learnlanguage.model.Item;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCloseGuard;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The DatabaseHelper calls that no screen makes, on the copied data.db. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseHelperTest {

    private DatabaseHelper db;

    @Before
    public void setUp() {
        db = new DatabaseHelper(RuntimeEnvironment.getApplication());
        db.openDataBase();
    }

    @Test
    public void searchMatchesEnglishPrefixWithinTheCategory() {
        // Category "10" holds one word starting with "a", apple; an empty prefix matches all three
        // words of category "1".
        List<Item> found = db.getItemSearch("10", "a");
        assertEquals(1, found.size());
        assertEquals("apple", found.get(0).getEn());
        assertEquals(3, db.getItemSearch("1", "").size());
    }

    @Test
    public void randomItemsTakeCountAndNegativeMeansAll() {
        assertEquals(5, db.getRandomItems(5).size());
        // 13 is every word in the copied data, the same count getItemNotify returns below.
        assertEquals(13, db.getRandomItems(-1).size());
    }

    @Test
    public void listQueriesCloseTheirCursors() {
        db.getCategory();
        db.getItemBy("1");
        db.getItemSearch("1", "");
        db.getRandomItems(2);
        db.getFavorite();
        // ShadowCloseGuard collects objects that were released without close; a message naming
        // Cursor fails the test.
        for (Throwable leak : ShadowCloseGuard.getErrors()) {
            assertFalse(leak.getMessage(), leak.getMessage().contains("Cursor"));
        }
    }

    @Test
    public void notifyCursorCoversEveryWord() {
        Cursor cursor = db.getItemNotify();
        assertEquals(13, cursor.getCount());
        // The caller owns this cursor and must close it.
        cursor.close();
    }

    @Test
    public void upgradeCopiesTheAssetAgain() {
        db.UpdateFav(1, "5");
        db.close();
        // Passed a null database, so this onUpgrade cannot touch it; the favourite on id 5
        // vanishing shows the asset file was copied again.
        db.onUpgrade(null, 1, 2);
        assertTrue(new DatabaseHelper(RuntimeEnvironment.getApplication()).getFavorite().isEmpty());
    }
}
