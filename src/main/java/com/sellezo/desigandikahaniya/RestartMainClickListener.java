/*
 * Starts a new MainActivity and finishes the current one, so the main screen is replaced by a
 * newly started instance.
 */
package com.sellezo.desigandikahaniya;

import android.content.Intent;
import android.view.View;

class RestartMainClickListener implements View.OnClickListener {
    final MainActivity activity;

    RestartMainClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity.getApplicationContext(), MainActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }
}
