// Stand-in for the YouTube Android Player API's YouTubePlayerView (a video player is not rebuilt
// here): a plain dark view. A key shaped like a Google API key gives a player; any other fails.
package com.google.android.youtube.player;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

public class YouTubePlayerView extends View implements YouTubePlayer.Provider {

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.rgb(33, 33, 33));
    }

    @Override
    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        if (developerKey == null || developerKey.isEmpty()) {
            throw new IllegalArgumentException("Developer key cannot be null or empty");
        }
        Handler mainHandler = new Handler(Looper.getMainLooper());
        if (developerKey.matches("AIza[0-9A-Za-z_-]{35}")) {
            YouTubePlayer player = new YouTubePlayer();
            mainHandler.post(() -> listener.onInitializationSuccess(this, player, false));
        } else {
            mainHandler.post(() -> listener.onInitializationFailure(this,
                    YouTubeInitializationResult.DEVELOPER_KEY_INVALID));
        }
    }
}
