/*
 * Favourite toggle for SingleVideoActivity, using the same logic as FavouriteClickListener: insert
 * first, delete when insert reports false, then update the icon and label. Its removal branch
 * schedules SingleVideoResetLabelRunnable instead.
 */
package com.sellezo.desigandikahaniya;

import android.os.Handler;
import android.view.View;

class SingleVideoFavouriteClickListener implements View.OnClickListener {
    final SingleVideoActivity activity;

    SingleVideoFavouriteClickListener(SingleVideoActivity singleVideoActivity) {
        activity = singleVideoActivity;
    }

    @Override
    public void onClick(View view) {
        // The video id, title and published date are read from the activity at click time, so they
        // must be set before the button can be pressed.
        if (activity.favouriteDb.insert(activity.videoId, activity.videoTitle, activity.publishedDate)) {
            activity.favouriteIcon.setImageResource(R.drawable.heart_dark_red);
            activity.favouriteText.setText("Added in Favourite\nClick me to Remove");
        } else if (activity.favouriteDb.delete(activity.videoId).intValue() > 0) {
            activity.favouriteIcon.setImageResource(R.drawable.heart_light_red);
            activity.favouriteText.setText("Removed from Favourite");
            // After 2000 ms the label returns to its prompt, while the light icon stays.
            new Handler().postDelayed(new SingleVideoResetLabelRunnable(this), 2000);
        }
    }
}
