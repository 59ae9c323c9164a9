package com.sellezo.desigandikahaniya;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class RateButtonListener implements View.OnClickListener {
    final MainActivity.ExitDialog exitDialog;

    RateButtonListener(MainActivity.ExitDialog exitDialog) {
        this.exitDialog = exitDialog;
    }

    @Override
    public void onClick(View v) {
        // Opens the app's page in the store app.
        Uri uri = Uri.parse("market://details?id=" + exitDialog.activity.getPackageName());
        exitDialog.activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }
}
