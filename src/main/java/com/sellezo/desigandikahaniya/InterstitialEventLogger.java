/*
 * Listens to an interstitial ad for MainActivity and logs each lifecycle event under the
 * activity's checkAdTag. Displays, dismissals and errors are logged at error level; loads, clicks
 * and impressions at debug level. A successful load hands the ad to the AdManager singleton, and
 * SingleVideoActivity.showInterstitialAd later takes it from there.
 */
package com.sellezo.desigandikahaniya;

import android.util.Log;

import com.sellezo.desigandikahaniya.utils.AdManager;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

class InterstitialEventLogger implements InterstitialAdListener {
    final MainActivity activity;
    final InterstitialAd interstitialAd;

    InterstitialEventLogger(MainActivity activity, InterstitialAd interstitialAd) {
        this.activity = activity;
        this.interstitialAd = interstitialAd;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        // Interstitial ad displayed callback
        Log.e(activity.checkAdTag, "Interstitial ad displayed.");
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // Interstitial dismissed callback
        Log.e(activity.checkAdTag, "Interstitial ad dismissed.");
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // Ad error callback
        Log.e(activity.checkAdTag, "Interstitial ad failed to load: " + adError.getErrorMessage());
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Interstitial ad is loaded and ready to be displayed
        Log.d(activity.checkAdTag, "Interstitial ad is loaded and ready to be displayed!");
        // Only this callback stores the ad, so a failed load never calls setInterstitialAd.
        AdManager.getInstance().setInterstitialAd(interstitialAd);
    }

    @Override
    public void onAdClicked(Ad ad) {
        // Ad clicked callback
        Log.d(activity.checkAdTag, "Interstitial ad clicked!");
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        // Ad impression logged callback
        Log.d(activity.checkAdTag, "Interstitial ad impression logged!");
    }
}
