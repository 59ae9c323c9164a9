/*
 * Shows the user's saved favourite videos in a list with a banner ad, but only when the device is
 * online. When online, onCreate opens the favourites database, finds the RecyclerView and starts
 * LoadFavouriteVideosTask. That task hands LoadFavouriteVideosRunnable to the main thread, which
 * reads these package-visible fields, sets up the banner and builds the adapter. When offline, an
 * indefinite snackbar offers a retry that restarts SplashActivity. The banner view is released in
 * onDestroy.
 */
package com.sellezo.desigandikahaniya.Activity;

import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sellezo.desigandikahaniya.R;
import com.sellezo.desigandikahaniya.ui.BaseActivity;
import com.sellezo.desigandikahaniya.common.FavouriteVideosAdapter;
import com.sellezo.desigandikahaniya.utils.AdManager;
import com.sellezo.desigandikahaniya.utils.FavouriteDatabase;
import com.sellezo.desigandikahaniya.utils.NetworkChecker;
import com.sellezo.desigandikahaniya.utils.VideoRepository;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

public class FavouriteVideos extends BaseActivity {

    // Favourite Database
    FavouriteDatabase favouriteDatabase;

    // Recycler View
    RecyclerView recyclerView;
    FavouriteVideosAdapter adapter;

    VideoRepository videoRepository;

    // Banner Ad
    AdView adView;

    /* ---------- Banner Ad ---------- */
    final void setUpBannerAd() {
        // Uses the banner placement id that SplashActivity stored in AdManager. The container is
        // made visible here, and BannerAdListener hides it again if loading fails.
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adView = new AdView(getApplicationContext(), AdManager.getInstance().getBannerPlacementId(), AdSize.BANNER_HEIGHT_50);
        adContainer.setVisibility(View.VISIBLE);
        adContainer.addView(adView);
        // The listener is attached before loadAd, so an early error still reaches it.
        adView.setAdListener(new BannerAdListener(this, adContainer));
        adView.loadAd();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow behaves like the back button; returning true marks the event as
        // handled.
        onBackPressed();
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.favourite_videos);

        NetworkChecker networkChecker = new NetworkChecker(this);
        final CoordinatorLayout coordinatorLayout = findViewById(R.id.prnt);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("My Favourite");
        toolbar.setTitleTextColor(Color.parseColor("#efefef"));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        videoRepository = new VideoRepository();

        // favouriteDatabase and recyclerView are assigned only on this branch, and
        // LoadFavouriteVideosRunnable dereferences both, so the task must not start without them.
        if(networkChecker.isConnected()) {
            favouriteDatabase = new FavouriteDatabase(this);
            recyclerView = findViewById(R.id.recyclerView);
            // Runs on the shared thread pool rather than the default serial executor, so it does
            // not wait behind other AsyncTasks.
            new LoadFavouriteVideosTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
        else {
            // Stays until acted on. RETRY goes through RetryClickListener back to SplashActivity,
            // which fetches the ad configuration again.
            Snackbar snackbar = Snackbar
                    .make(coordinatorLayout, "No internet connection!", Snackbar.LENGTH_INDEFINITE)
                    .setAction("RETRY", new RetryClickListener(this));

            snackbar.setActionTextColor(Color.RED);

            View sbView = snackbar.getView();
            // Recolours the snackbar's own message view, found by its snackbar_text id.
            TextView textView = sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(Color.WHITE);

            snackbar.show();
        }
    }

    @Override
    protected void onDestroy() {
        // adView exists only after setUpBannerAd has run, which happens only on the online path;
        // destroying it releases the ad before the activity goes away.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Exists only to move the list loading onto the main thread: doInBackground does no work
     * itself, and onPreExecute and onPostExecute are empty.
     */
    class LoadFavouriteVideosTask extends AsyncTask<String, Void, String> {
        // Outer activity, used by LoadFavouriteVideosRunnable
        final FavouriteVideos activity = FavouriteVideos.this;

        private LoadFavouriteVideosTask() {
        }

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected String doInBackground(String... strings) {
            // All view and database work happens in the runnable on the UI thread. The null
            // returned below is not read by onPostExecute.
            runOnUiThread(new LoadFavouriteVideosRunnable(this));

            return null;
        }

        @Override
        protected void onPostExecute(String s) {

        }
    }
}
