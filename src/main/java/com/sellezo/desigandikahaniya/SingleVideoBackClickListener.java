/*
 * Back-button handler for SingleVideoActivity. It starts MainActivity explicitly and finishes the
 * video screen, rather than popping the back stack.
 */
package com.sellezo.desigandikahaniya;

import android.content.Intent;
import android.view.View;

class SingleVideoBackClickListener implements View.OnClickListener {
    final SingleVideoActivity activity;

    SingleVideoBackClickListener(SingleVideoActivity singleVideoActivity) {
        activity = singleVideoActivity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity.getApplicationContext(), MainActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }
}
