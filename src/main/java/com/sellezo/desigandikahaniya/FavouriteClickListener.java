/*
 * Toggles the shown video in the favourites database from its favourite button. Insert is tried
 * first, and when it reports false the video is deleted instead. The icon and label are updated
 * for the branch taken, and after a removal FavouriteResetLabelRunnable restores the label two
 * seconds later.
 */
package com.sellezo.desigandikahaniya;

import android.os.Handler;
import android.view.View;

class FavouriteClickListener implements View.OnClickListener {
    final SingleVideoActivity activity;

    FavouriteClickListener(SingleVideoActivity singleVideoActivity) {
        activity = singleVideoActivity;
    }

    @Override
    public void onClick(View view) {
        if (activity.favouriteDb.insert(activity.videoId, activity.videoTitle, activity.publishedDate)) {
            activity.favouriteIcon.setImageResource(R.drawable.heart_dark_red);
            activity.favouriteText.setText("Added in Favourite\nClick me to Remove");
        } else if (activity.favouriteDb.delete(activity.videoId).intValue() > 0) {
            activity.favouriteIcon.setImageResource(R.drawable.heart_light_red);
            activity.favouriteText.setText("Removed from Favourite");
            new Handler().postDelayed(new FavouriteResetLabelRunnable(this), 2000);
        }
    }
}
