/*
 * Posted by FetchConfigTask after the ad configuration fails to load or parse. It opens
 * MainActivity and finishes the splash screen, so pressing back does not return to it.
 */
package com.sellezo.desigandikahaniya.Activity;

import android.content.Intent;

import com.sellezo.desigandikahaniya.MainActivity;

class NavigateToMainOnErrorRunnable implements Runnable {
    final SplashActivity.FetchConfigTask owner;

    NavigateToMainOnErrorRunnable(SplashActivity.FetchConfigTask fetchConfigTask) {
        owner = fetchConfigTask;
    }

    @Override
    public void run() {
        owner.activity.startActivity(new Intent(owner.activity.getApplicationContext(), MainActivity.class));
        owner.activity.finish();
    }
}
