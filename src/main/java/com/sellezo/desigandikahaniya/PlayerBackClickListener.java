/*
 * Back button handler for PlayVideo: starts MainActivity without the "back_check" extra that
 * SingleVideoActivity's back paths add, then finishes the player screen.
 */
package com.sellezo.desigandikahaniya;

import android.content.Intent;
import android.view.View;

class PlayerBackClickListener implements View.OnClickListener {
    final PlayVideo activity;

    PlayerBackClickListener(PlayVideo activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent backIntent = new Intent(
                activity.getApplicationContext(), MainActivity.class
        );
        activity.startActivity(backIntent);
        activity.finish();
    }
}
