/*
 * Ad listener for the favourites screen's banner. A load failure logs the SDK's error message and
 * hides the banner container, while load, click and impression events are ignored.
 */
package com.sellezo.desigandikahaniya.Activity;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

class BannerAdListener implements AdListener {
    final FavouriteVideos activity;
    final LinearLayout adContainer;

    BannerAdListener(FavouriteVideos favouriteVideos, LinearLayout linearLayout) {
        activity = favouriteVideos;
        adContainer = linearLayout;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Log.e("MyAds", "Banner onError: " + adError.getErrorMessage());
        // GONE rather than INVISIBLE, so the empty container takes no layout space after a failed
        // load.
        adContainer.setVisibility(View.GONE);
    }

    @Override
    public void onAdLoaded(Ad ad) {
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
