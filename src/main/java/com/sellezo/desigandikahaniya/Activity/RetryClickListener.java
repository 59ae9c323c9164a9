/*
 * Handles the RETRY action of the offline snackbar on the favourites screen. It relaunches
 * SplashActivity, which fetches the ad configuration again, and finishes the current screen.
 */
package com.sellezo.desigandikahaniya.Activity;

import android.content.Intent;
import android.view.View;

class RetryClickListener implements View.OnClickListener {
    final FavouriteVideos activity;

    RetryClickListener(FavouriteVideos favouriteVideos) {
        activity = favouriteVideos;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity.getApplicationContext(), SplashActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }
}
