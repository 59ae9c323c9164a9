/*
 * Runs after the delay that SingleVideoActivity.showInterstitialAd posts to a Handler. It closes
 * the non-cancelable wait dialog, then shows the interstitial that was already checked as loaded
 * and still valid.
 */
package com.sellezo.desigandikahaniya;

import android.app.Activity;
import android.app.ProgressDialog;

import com.facebook.ads.InterstitialAd;

class DismissAdRunnable implements Runnable {
    final Activity activity;
    final ProgressDialog progressDialog;
    final InterstitialAd interstitialAd;

    DismissAdRunnable(Activity activity, ProgressDialog progressDialog, InterstitialAd interstitialAd) {
        this.activity = activity;
        this.progressDialog = progressDialog;
        this.interstitialAd = interstitialAd;
    }

    @Override
    public void run() {
        // The check skips dismiss when the dialog has already closed.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        interstitialAd.show();
    }
}
