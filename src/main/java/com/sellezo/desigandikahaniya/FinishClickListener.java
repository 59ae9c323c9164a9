/*
 * Exit button handler: finishAffinity closes the activity behind the exit dialog together with
 * every activity below it in the same task, then finish is called on that activity too.
 */
package com.sellezo.desigandikahaniya;

import android.support.v4.app.ActivityCompat;
import android.view.View;

class FinishClickListener implements View.OnClickListener {
    final MainActivity.ExitDialog exitDialog;

    FinishClickListener(MainActivity.ExitDialog exitDialog) {
        this.exitDialog = exitDialog;
    }

    @Override
    public void onClick(View v) {
        ActivityCompat.finishAffinity(exitDialog.activity);
        exitDialog.activity.finish();
    }
}
