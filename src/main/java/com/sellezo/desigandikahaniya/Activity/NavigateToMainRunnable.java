/*
 * Posted by FetchConfigTask after the ad placements are stored in AdManager. It opens MainActivity
 * and finishes the splash screen so that screen leaves the back stack.
 */
package com.sellezo.desigandikahaniya.Activity;

import android.content.Intent;

import com.sellezo.desigandikahaniya.MainActivity;

class NavigateToMainRunnable implements Runnable {
    final SplashActivity.FetchConfigTask owner;

    NavigateToMainRunnable(SplashActivity.FetchConfigTask fetchConfigTask) {
        owner = fetchConfigTask;
    }

    @Override
    public void run() {
        owner.activity.startActivity(new Intent(owner.activity.getApplicationContext(), MainActivity.class));
        owner.activity.finish();
    }
}
