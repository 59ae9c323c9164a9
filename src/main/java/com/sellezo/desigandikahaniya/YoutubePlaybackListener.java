/*
 * Logs playback changes of PlayVideo's YouTube player under the "youtube4656" tag. Playing,
 * paused, stopped and buffering each write one info line, and seeks are ignored.
 */
package com.sellezo.desigandikahaniya;

import android.util.Log;

import com.google.android.youtube.player.YouTubePlayer;

class YoutubePlaybackListener implements YouTubePlayer.PlaybackEventListener {
    final PlayVideo activity;

    YoutubePlaybackListener(PlayVideo activity) {
        this.activity = activity;
    }

    @Override
    public void onPlaying() {
        Log.i("youtube4656","onPlaying");

    }

    @Override
    public void onPaused() {
        Log.i("youtube4656","onPaused");

    }

    @Override
    public void onStopped() {
        Log.i("youtube4656","onStopped");

    }

    @Override
    public void onBuffering(boolean isBuffering) {
        // Logged both when buffering starts and when it ends, because isBuffering is not checked.
        Log.i("youtube4656","bufferring");

    }

    @Override
    public void onSeekTo(int newPositionMillis) {

    }
}
