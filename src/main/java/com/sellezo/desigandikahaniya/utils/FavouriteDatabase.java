package com.sellezo.desigandikahaniya.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The favourite videos. A cursor's columns 1, 2 and 3 are the video id, title and date.
 */
public class FavouriteDatabase extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "favourites.db";
    private static final String TABLE_NAME = "favourites";

    public FavouriteDatabase(Context context) {
        super(context, DATABASE_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE_NAME + " (id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + " video_id TEXT UNIQUE, title TEXT, date TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * False when the video is already a favourite.
     */
    public boolean insert(String videoId, String title, String date) {
        ContentValues values = new ContentValues();
        values.put("video_id", videoId);
        values.put("title", title);
        values.put("date", date);
        return getWritableDatabase().insert(TABLE_NAME, null, values) != -1;
    }

    /**
     * The number of rows deleted.
     */
    public Integer delete(String videoId) {
        return getWritableDatabase().delete(TABLE_NAME, "video_id = ?", new String[]{videoId});
    }

    public Cursor getFavourite(String videoId) {
        return getReadableDatabase().query(TABLE_NAME, null, "video_id = ?", new String[]{videoId},
                null, null, null);
    }

    public Cursor getAllFavourites() {
        return getReadableDatabase().query(TABLE_NAME, null, null, null, null, null, "id");
    }
}
