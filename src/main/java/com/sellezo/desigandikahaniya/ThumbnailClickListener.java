/*
 * Opens PlayVideo when the thumbnail is tapped and passes the current videoId plus the videoIds
 * array. That array stays null unless FetchVideosTask received six or more videos.
 */
package com.sellezo.desigandikahaniya;

import android.content.Intent;
import android.view.View;

class ThumbnailClickListener implements View.OnClickListener {
    final SingleVideoActivity activity;

    ThumbnailClickListener(SingleVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity.getApplicationContext(), PlayVideo.class);
        intent.putExtra("arrayVideoId", activity.videoIds);
        intent.putExtra("videoId", activity.videoId);
        activity.startActivity(intent);
    }
}
