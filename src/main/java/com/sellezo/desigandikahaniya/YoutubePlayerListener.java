/*
 * Reacts to YouTube player state changes for PlayVideo, and only a video ending or an error does
 * anything. On an error it opens the video's youtube.com watch page through an ACTION_VIEW intent.
 */
package com.sellezo.desigandikahaniya;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.google.android.youtube.player.YouTubePlayer;

class YoutubePlayerListener implements YouTubePlayer.PlayerStateChangeListener {
    final PlayVideo activity;

    YoutubePlayerListener(PlayVideo activity) {
        this.activity = activity;
    }

    @Override
    public void onLoading() {

    }

    @Override
    public void onLoaded(String videoId) {

    }

    @Override
    public void onAdStarted() {

    }

    @Override
    public void onVideoStarted() {

    }

    @Override
    public void onVideoEnded() {
        Log.i("youtube4656", "Video Ended");

    }

    @Override
    public void onError(YouTubePlayer.ErrorReason errorReason) {
        // open the video in the youtube app instead
        Uri uri = Uri.parse("https://www.youtube.com/watch?v=" + activity.videoId);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            // The link is already built from the old videoId, so switching to the playlist's third
            // entry affects only later reads of activity.videoId. A shorter playlist throws, and
            // the catch skips the switch.
            if (activity.playlist != null) {
                activity.videoId = activity.playlist.get(2);
            }
        } catch (Exception e) {
        }
        activity.startActivity(intent);
    }
}
