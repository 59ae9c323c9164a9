/*
 * Handles the toolbar navigation tap on SingleVideoActivity by starting MainActivity with a
 * "back_check" extra of "yes", then finishing the video screen.
 */
package com.sellezo.desigandikahaniya;

import android.content.Intent;
import android.view.View;

class BackToHomeClickListener implements View.OnClickListener {
    final SingleVideoActivity activity;

    BackToHomeClickListener(SingleVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent backIntent = new Intent(
                activity.getApplicationContext(), MainActivity.class
        );
        backIntent.putExtra("back_check", "yes");
        activity.startActivity(backIntent);
        // Finishing after the start keeps this screen from being left underneath MainActivity.
        activity.finish();
    }
}
