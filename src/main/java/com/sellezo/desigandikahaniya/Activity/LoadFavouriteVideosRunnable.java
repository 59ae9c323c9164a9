/*
 * Runs on the main thread to fill the favourites screen. It first sets up the banner ad, then
 * reads every favourite row from the database into three parallel lists and attaches a vertical
 * list adapter built from them. An empty table only shows a toast.
 */
package com.sellezo.desigandikahaniya.Activity;

import android.database.Cursor;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.Toast;

import com.sellezo.desigandikahaniya.common.FavouriteVideosAdapter;

import java.util.ArrayList;

class LoadFavouriteVideosRunnable implements Runnable {
    final FavouriteVideos.LoadFavouriteVideosTask owner;

    LoadFavouriteVideosRunnable(FavouriteVideos.LoadFavouriteVideosTask loadFavouriteVideosTask) {
        owner = loadFavouriteVideosTask;
    }

    @Override
    public void run() {
        // The banner is set up before the empty check, so it appears even when there are no
        // favourites.
        owner.activity.setUpBannerAd();
        Cursor cursor = owner.activity.favouriteDatabase.getAllFavourites();
        // With no rows, the RecyclerView is left without an adapter, and the cursor is closed
        // before returning.
        if (cursor.getCount() == 0) {
            Toast.makeText(owner.activity, "No Favourite Videos", Toast.LENGTH_SHORT).show();
            cursor.close();
            return;
        }

        ArrayList<String> arrayList = new ArrayList<>();
        ArrayList<String> arrayTitle = new ArrayList<>();
        ArrayList<String> arrayDate = new ArrayList<>();

        // Columns 1, 2 and 3 of each row go to the same index in the three lists, so entry i of
        // each list describes the same favourite.
        while (cursor.moveToNext()) {
            arrayList.add(cursor.getString(1));
            arrayTitle.add(cursor.getString(2));
            arrayDate.add(cursor.getString(3));
        }
        cursor.close();

        LinearLayoutManager layoutManager = new LinearLayoutManager(owner.activity.getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        owner.activity.recyclerView.setLayoutManager(layoutManager);
        // The adapter is kept on the activity as well as attached to the list.
        owner.activity.adapter = new FavouriteVideosAdapter(owner.activity.getApplicationContext(), arrayList, arrayTitle, arrayDate);
        owner.activity.recyclerView.setAdapter(owner.activity.adapter);
    }
}
