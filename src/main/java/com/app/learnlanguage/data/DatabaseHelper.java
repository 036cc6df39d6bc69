/*
 * Gives access to a prebuilt SQLite database shipped in the assets folder as data.db. openDataBase
 * copies the asset into the app's databases directory only when no file is there yet. It must run
 * before the query methods, because they open the file through SQLiteOpenHelper and its onCreate
 * builds no tables. The query methods build Category or Item lists from fixed column positions,
 * while getItemNotify returns a raw cursor. The Context from the most recent constructor call is
 * kept in a static field and used for asset and path lookups.
 */
package com.app.learnlanguage.data;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.app.learnlanguage.model.Category;
import com.app.learnlanguage.model.Item;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class DatabaseHelper extends SQLiteOpenHelper {

    /**
     * Raising this makes SQLiteOpenHelper call onUpgrade on an existing file, which copies the
     * asset over it again.
     */
    private static final int DATABASE_VERSION = 1;
    private static final String DATABASE_NAME = "data.db";
    private static final String DB_PATH_SUFFIX = "/databases/";
    /**
     * Static and shared by every instance: each constructor call replaces it, so the static
     * getDatabasePath always uses the latest context passed in.
     */
    @SuppressLint("StaticFieldLeak")
    private static Context myContext;

    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        myContext = context;
    }

    /**
     * Left empty because the schema and rows come from the asset copy, not from statements run
     * here.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    /**
     * Copies the asset byte for byte onto the target path, overwriting any file already there,
     * including favorite flags written by UpdateFav.
     */
    public void CopyDataBaseFromAsset() throws IOException {
        /*Open your local db as the input stream*/
        InputStream myInput = myContext.getAssets().open(DATABASE_NAME);
        // Path to the just created empty db
        String outFileName = getDatabasePath();
        /* if the path doesn't exist first, create it */
        File f = new File(myContext.getApplicationInfo().dataDir + DB_PATH_SUFFIX);
        // The databases directory may not exist before any database has been opened, and
        // FileOutputStream cannot create missing parent directories.
        if (!f.exists())
            f.mkdir();

        /*Open the empty db as the output stream*/
        OutputStream myOutput = new FileOutputStream(outFileName);

        /*transfer bytes from the inputfile to the outputfile*/
        byte[] buffer = new byte[1024];
        int length;
        // read returns -1 at end of stream, which ends the loop.
        while ((length = myInput.read(buffer)) > 0)
        {
            myOutput.write(buffer, 0, length);
        }

        /*Close the streams*/
        myOutput.flush();
        myOutput.close();
        myInput.close();

    }

    /**
     * Builds dataDir + "/databases/" + "data.db" from the static context, so a helper must have
     * been constructed first.
     */
    private static String getDatabasePath() {
        return myContext.getApplicationInfo().dataDir + DB_PATH_SUFFIX
                + DATABASE_NAME;
    }

    public void openDataBase() throws SQLException {

        File dbFile = myContext.getDatabasePath(DATABASE_NAME);

        // Copying only when the file is missing keeps user changes such as favorites across
        // launches.
        if (!dbFile.exists())
        {
            try
            {
                CopyDataBaseFromAsset();
                System.out.println("Copying sucess from Assets folder");
            }
            catch (IOException e)
            {
                // A failed copy is rethrown as an unchecked exception, not as the declared
                // SQLException, so callers need no try block.
                throw new RuntimeException("Error creating source database", e);
            }
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.w(DatabaseHelper.class.getName(), "Upgrading database from version "
                + oldVersion + " to "
                +newVersion+", which will destroy all old data");
        try
        {
            // Overwrites the whole file with the asset, so all stored favorites are lost. An
            // IOException is only printed, and the upgrade goes on with whatever file remains.
            CopyDataBaseFromAsset();
        } catch (IOException e)
        {
            e.printStackTrace();
        }
        Log.w(DatabaseHelper.class.getName(), "Data base is upgraded  ");
    }

    public List<Category> getCategory(){
        List<Category> cats = new ArrayList<>();
        SQLiteDatabase db = this.getWritableDatabase();
        // Casting _id to REAL sorts it as a number, so an id of "10" comes after "9" rather than
        // after "1" when ids are stored as text.
        Cursor cursor = db.rawQuery("SELECT * FROM " + "category" + " ORDER BY cast(_id as REAL) ASC", null);

        try {
            if (cursor.moveToFirst()) {
                do {
                    Category cat = new Category();
                    // Values are read by column position, so the category table must keep its
                    // columns in this order, 0 to 9.
                    cat.setId(cursor.getString(0));
                    cat.setCen(cursor.getString(1));
                    cat.setCfr(cursor.getString(2));
                    cat.setCes(cursor.getString(3));
                    cat.setCde(cursor.getString(4));
                    cat.setCit(cursor.getString(5));
                    cat.setCtur(cursor.getString(6));
                    cat.setCrus(cursor.getString(7));
                    cat.setCar(cursor.getString(8));
                    cat.setImg(cursor.getString(9));
                    cats.add(cat);
                } while (cursor.moveToNext());
            }
        } finally {
            cursor.close();
            // This also closes the database, unlike the item queries, which close only their
            // cursor. The next getWritableDatabase call opens it again.
            db.close();
        }
        return cats;
    }

    public List<Item> getItemBy(String id_cat){
        SQLiteDatabase db = this.getWritableDatabase();
        // id_cat is bound as an argument rather than concatenated. A null id turns into the text
        // "null" through String.valueOf and so matches no real category.
        Cursor cursor = db.rawQuery("SELECT * FROM " + "items" + " where id_cat = ? ORDER BY cast(_id as REAL) ASC",
                new String[]{String.valueOf(id_cat)});
        return getAllFormCursor(cursor);
    }

    public List<Item> getRandomItems(int count){
        SQLiteDatabase db = this.getWritableDatabase();
        // count is concatenated into LIMIT. For example, 5 gives at most 5 rows in random order,
        // and in SQLite a negative limit means no limit.
        Cursor cursor = db.rawQuery("SELECT * FROM " + "items" + " ORDER BY RANDOM() LIMIT " + count, null);
        return getAllFormCursor(cursor);
    }

    public List<Item> getItemSearch(String id_cat, String query){
        SQLiteDatabase db = this.getWritableDatabase();
        // The search is a prefix match on the en column. A query of "ap" binds "ap%", and any % or
        // _ the user types also acts as a wildcard.
        Cursor cursor = db.rawQuery("SELECT * FROM " + "items" + " where id_cat = ?" + " AND " + "en" + " LIKE ?" + " ORDER BY cast(_id as REAL) ASC",
                new String[]{String.valueOf(id_cat), query + "%"});
        return getAllFormCursor(cursor);
    }

    public List<Item> getFavorite(){
        SQLiteDatabase db = this.getWritableDatabase();
        // fav is compared with the text '1'. DESC puts the highest ids first.
        Cursor cursor = db.rawQuery("SELECT * FROM " + "items" + " where " + "fav" + " = '1' ORDER BY cast(_id as REAL) DESC", null);
        return getAllFormCursor(cursor);
    }

    public void UpdateFav(int fav, String id){
        SQLiteDatabase db = getWritableDatabase();
        // UpdateFav(1, id) stores "1", which is what getFavorite matches, so any other value
        // removes the row from favorites.
        String query = "UPDATE items" + " SET fav " + " =?" + " WHERE _id" + "=?";
        db.execSQL(query, new Object[]{String.valueOf(fav), String.valueOf(id)});
    }

    /**
     * The caller owns this cursor and must close it. It covers every item row in random order.
     */
    public Cursor getItemNotify(){
        SQLiteDatabase db = this.getWritableDatabase();
        return db.rawQuery("SELECT * FROM " + "items" + " ORDER BY RANDOM()", null);
    }

    /**
     * Expects at least 12 columns. Index 1 is skipped and index 2 is the category name. Only the
     * cursor is closed here; the database stays open.
     */
    private List<Item> getAllFormCursor(Cursor cursor) {
        List<Item> items = new ArrayList<>();
        if (cursor.moveToFirst()) {
            do {
                Item item = new Item();
                item.setId(cursor.getString(0));
                item.setCat_name(cursor.getString(2));
                item.setEn(cursor.getString(3));
                item.setFr(cursor.getString(4));
                item.setEs(cursor.getString(5));
                item.setDe(cursor.getString(6));
                item.setIt(cursor.getString(7));
                item.setTur(cursor.getString(8));
                item.setRus(cursor.getString(9));
                item.setAr(cursor.getString(10));
                item.setFav(cursor.getString(11));
                items.add(item);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return items;
    }

}
