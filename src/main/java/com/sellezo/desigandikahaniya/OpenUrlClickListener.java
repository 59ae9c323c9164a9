/*
 * Click handler that parses MainActivity's adUrl into a Uri and starts an ACTION_VIEW intent, so
 * the link opens in whichever app handles its scheme.
 */
package com.sellezo.desigandikahaniya;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class OpenUrlClickListener implements View.OnClickListener {
    final MainActivity activity;

    OpenUrlClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Uri uri = Uri.parse(activity.adUrl);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        activity.startActivity(intent);
    }
}
