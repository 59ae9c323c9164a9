package com.sellezo.desigandikahaniya;

import android.util.Log;

/**
 * Only logs playback state changes; position changes are ignored.
 */
class YoutubePlaybackListener implements com.google.android.youtube.player.e.c  {
    final PlayVideo activity;

    YoutubePlaybackListener(PlayVideo activity) {
        this.activity = activity;
    }

    @Override
    public void b() {
        Log.i("youtube4656","onPlaying");

    }

    @Override
    public void a() {
        Log.i("youtube4656","onPaused");

    }

    @Override
    public void c() {
        Log.i("youtube4656","onStopped");

    }

    @Override
    public void a(boolean isBuffering) {
        Log.i("youtube4656","bufferring");

    }

    @Override
    public void a(int newPositionMillis) {

    }
}
