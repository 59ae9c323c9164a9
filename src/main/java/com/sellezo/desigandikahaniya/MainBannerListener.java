/*
 * Banner ad callbacks for MainActivity. A load error logs the message under checkAdTag and sets
 * the banner container to GONE, so it takes no layout space. Load, click and impression events do
 * nothing.
 */
package com.sellezo.desigandikahaniya;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

class MainBannerListener implements AdListener {
    final MainActivity activity;
    final LinearLayout layout;

    MainBannerListener(MainActivity activity, LinearLayout layout) {
        this.activity = activity;
        this.layout = layout;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Log.e(activity.checkAdTag, "Banner onError: " + adError.getErrorMessage());
        layout.setVisibility(View.GONE);
    }

    @Override
    public void onAdLoaded(Ad ad) {

    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {
        // Ad impression logged callback
    }

}
