/*
 * Receives the load result for the interstitial that SingleVideoActivity.showInterstitialAd
 * requests each time it runs. A successful load stores the ad in the AdManager singleton, so the
 * next showInterstitialAd call can show it. An error is only logged, and display, click and
 * impression events are ignored.
 */
package com.sellezo.desigandikahaniya;

import android.util.Log;

import com.sellezo.desigandikahaniya.utils.AdManager;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

class InterstitialLoadListener implements InterstitialAdListener {
    final SingleVideoActivity activity;
    final InterstitialAd interstitialAd;

    InterstitialLoadListener(SingleVideoActivity activity, InterstitialAd interstitialAd) {
        this.activity = activity;
        this.interstitialAd = interstitialAd;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Log.e("CheckAd", "Interstitial onError: " + adError.getErrorMessage());
    }

    @Override
    public void onAdLoaded(Ad ad) {
        AdManager.getInstance().setInterstitialAd(interstitialAd);
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    @Override
    public void onInterstitialDismissed(Ad ad) {

    }
}
