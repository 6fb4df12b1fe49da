/*
 * Opens or creates the SQLite database named by the caller at schema version 1, holding one
 * Favourites table with c_cast, name, genre, url and lang columns.
 */
package com.torrono.tvonlinefree.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class FavouritesDbHelper extends SQLiteOpenHelper {

    String createTableSql="CREATE TABLE Favourites "+
    "(c_cast INTEGER, name TEXT, genre TEXT, url TEXT, lang TEXT)";

    public FavouritesDbHelper(Context context, String databaseName) {
        super(context,databaseName,null,1);
    }

    @Override
    public final void onCreate(SQLiteDatabase sqLiteDatabase) {
        sqLiteDatabase.execSQL(createTableSql);
    }

    @Override
    public final void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldversion, int newversion) {
        // An upgrade throws away every stored row, because the table is dropped and then rebuilt
        // empty from the same SQL.
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS Favourites");
        sqLiteDatabase.execSQL(createTableSql);
    }
}
