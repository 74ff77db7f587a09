package com.raldanix.app;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.Arrays;
import java.util.List;

/**
 * Keeps the download id of each post: a table per section, and the posts of every series in
 * "seriesc", told apart by their series reference (sref).
 */
public class ShmuzHelper extends SQLiteOpenHelper {

    private static final List<String> TABLES = Arrays.asList("shmuz", "parsha", "boi");

    public ShmuzHelper(Context context) {
        super(context, "shmuz.db", null, 1);
    }

    /**
     * Anything that is not one of the section tables is a series reference.
     */
    public static boolean isSeries(String table) {
        return !TABLES.contains(table);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        for (String table : TABLES) {
            db.execSQL("CREATE TABLE " + table + " (_id INTEGER PRIMARY KEY, download INTEGER)");
        }
        db.execSQL("CREATE TABLE seriesc (_id INTEGER, sref TEXT, download INTEGER, PRIMARY KEY(sref, _id))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
