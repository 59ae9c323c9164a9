/*
 * Starts MainActivity's next HotVideosTask fetch when the user scrolls down near the end of the
 * list. The activity's loadMoreRequested flag blocks further tasks while it is true.
 */
package com.sellezo.desigandikahaniya;

import android.os.AsyncTask;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

class LoadMoreScrollListener extends RecyclerView.OnScrollListener {
    final MainActivity activity;

    LoadMoreScrollListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (dy > 0) //check for scroll down
        {
            if (!activity.loadMoreRequested) {
                Log.i("mytags", "inloading" + activity.layoutManager.findLastVisibleItemPosition() + "---->" + activity.layoutManager.getItemCount());
                // Triggers when at most three items lie after the last visible one; with 20 items
                // and position 16 visible, 16 + 4 = 20 >= 20 fires.
                if (activity.layoutManager.findLastVisibleItemPosition() + 4 >= activity.layoutManager.getItemCount()) {
                    // The flag is set before the task starts, so later scroll events skip this
                    // block.
                    activity.loadMoreRequested = true;
                    activity.new HotVideosTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                }
            }
        }
    }
}
