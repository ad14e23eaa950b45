/*
 * Opens a SQLite database named "city" at version 1 and creates its recentcity table the first
 * time the database file is made.
 */
package com.garbetix.location_utils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class RecentCityDbHelper extends SQLiteOpenHelper {
    private static final String databaseName = "city";
    private static final int databaseVersion = 1;

    public RecentCityDbHelper(Context context) {
        super(context, databaseName, null, databaseVersion);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        Log.e("info", "create table");
        // Each row gets an auto-increment id, a name of up to 40 characters and an integer date.
        // IF NOT EXISTS leaves an existing table untouched.
        String sql = "CREATE TABLE IF NOT EXISTS recentcity (id integer primary key autoincrement, name varchar(40), date INTEGER)";
        db.execSQL(sql);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

}
