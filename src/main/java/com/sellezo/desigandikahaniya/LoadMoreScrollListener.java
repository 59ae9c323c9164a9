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
        // Only downward scrolls are considered.
        if (dy > 0) //check for scroll down
        {
            if (!activity.isFetching) {
                Log.i("mytags", "inloading" + activity.layoutManager.H() + "---->" + activity.layoutManager.j());
                if (activity.layoutManager.H() + 4 >= activity.layoutManager.j()) {
                    // The flag is set before the task starts, so scroll events that arrive
                    // meanwhile cannot start a second load.
                    activity.isFetching = true;
                    activity.new LoadVideosTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                }
            }
        }
    }
}
