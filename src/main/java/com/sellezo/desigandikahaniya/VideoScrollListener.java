package com.sellezo.desigandikahaniya;

import android.support.v7.widget.RecyclerView;
import android.util.Log;

class VideoScrollListener extends RecyclerView.OnScrollListener {
    final SingleVideoActivity activity;

    VideoScrollListener(SingleVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        Log.i("mytags", "scrolledbefore");
        if (dy > 0) //check for scroll down
        {
            // Matches on reaching or passing the threshold. Once loadingMore is true, later
            // scrolls skip this check.
            if (!activity.loadingMore && (activity.layoutManager.findLastVisibleItemPosition() + 4) >= activity.layoutManager.getItemCount()) {
                activity.loadingMore = true;
                Log.i("mytags", "scrolled");
            }
        }
    }
}
