// Stand-in for the YouTube Android Player API's YouTubePlayer (a video player is not rebuilt here).
// loadVideo reports a YouTube video id (11 letters, digits, '-' or '_') loaded and playing to the
// listeners, and any other id as an error; nothing is drawn or played.
package com.google.android.youtube.player;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.List;

public class YouTubePlayer {

    public interface Provider {
        void initialize(String developerKey, OnInitializedListener listener);
    }

    public interface OnInitializedListener {
        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult errorReason);
    }

    public interface PlayerStateChangeListener {
        void onLoading();

        void onLoaded(String videoId);

        void onAdStarted();

        void onVideoStarted();

        void onVideoEnded();

        void onError(ErrorReason errorReason);
    }

    public interface PlaybackEventListener {
        void onPlaying();

        void onPaused();

        void onStopped();

        void onBuffering(boolean isBuffering);

        void onSeekTo(int newPositionMillis);
    }

    public enum PlayerStyle {
        DEFAULT
    }

    public enum ErrorReason {
        NOT_PLAYABLE
    }

    private PlayerStateChangeListener playerStateChangeListener;
    private PlaybackEventListener playbackEventListener;
    private boolean playing;

    YouTubePlayer() {
    }

    public void setPlayerStyle(PlayerStyle style) {
        // DEFAULT is the only style.
    }

    public boolean isPlaying() {
        return playing;
    }

    public void setPlayerStateChangeListener(PlayerStateChangeListener listener) {
        playerStateChangeListener = listener;
    }

    public void setPlaybackEventListener(PlaybackEventListener listener) {
        playbackEventListener = listener;
    }

    public void cueVideos(List<String> videoIds) {
        Log.i("YouTubePlayer", "cued " + videoIds);
    }

    public void loadVideo(String videoId) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (videoId == null || !videoId.matches("[0-9A-Za-z_-]{11}")) {
                playerStateChangeListener.onError(ErrorReason.NOT_PLAYABLE);
                return;
            }
            playerStateChangeListener.onLoading();
            playerStateChangeListener.onLoaded(videoId);
            playerStateChangeListener.onVideoStarted();
            playing = true;
            playbackEventListener.onPlaying();
        });
    }
}
