/*
 * Plays YouTube videos through YouTubePlayerView. onCreate reads the API key from AppSettings,
 * builds an optional playlist from the "arrayVideoId" extra, takes the main id from "videoId", and
 * initializes the player with this activity as callback. On a fresh start, onInitializationSuccess
 * attaches the state and playback listeners, cues the shuffled playlist when there is one, then
 * loads the main video. When offline, only a snackbar is shown and the player is never
 * initialized.
 */
package com.sellezo.desigandikahaniya;

import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.sellezo.desigandikahaniya.utils.AppSettings;
import com.sellezo.desigandikahaniya.utils.NetworkChecker;
import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

public class PlayVideo extends YouTubeBaseActivity implements YouTubePlayer.OnInitializedListener {

    /**
     * Static, so it is shared by every instance; each onCreate overwrites it from AppSettings
     * before initializing.
     */
    private static String apiKey = "";
    // Parts of the fallback key, used when the configured key cannot be used
    String keyPart1= "YOUR_API_KEY_PART_1";
    String keyPart2= "YOUR_API_KEY_PART_2";
    String keyPart3= "YOUR_API_KEY_PART_3";
    /**
     * The default id is replaced in onCreate by the "videoId" extra, which is null when the extra
     * is absent.
     */
    String videoTitle, videoId = "PjTU0DmBWiU";
    String[] videoIds;
    /**
     * Stays null unless the "arrayVideoId" extra was given, in which case onInitializationSuccess
     * cues it.
     */
    ArrayList<String> playlist;
    private FirebaseAnalytics mFirebaseAnalytics;
    YouTubePlayerView playerView;



    /**
     * Created with the activity but attached to the player only in onInitializationSuccess.
     */
    private YouTubePlayer.PlayerStateChangeListener playerStateChangeListener = new YoutubePlayerListener(this);

    private YouTubePlayer.PlaybackEventListener playbackEventListener = new YoutubePlaybackListener(this);


    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult errorReason) {

        // Recoverable errors show the library's fix-it dialog with request code 1. Other errors
        // show a long toast built from the player_error format and the reason.
        if (errorReason.isUserRecoverableError())
            errorReason.getErrorDialog(this, 1).show();
        else {
            Toast.makeText(this, String.format(getString(R.string.player_error), errorReason.toString()), Toast.LENGTH_LONG).show();
        }

    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean restored) {
        // When restored is true the player resumed its earlier state, so listeners and videos are
        // not set again; the method only logs.
        if (!restored) {

            player.setPlayerStyle(YouTubePlayer.PlayerStyle.DEFAULT);
            player.setPlayerStateChangeListener(playerStateChangeListener);
            player.setPlaybackEventListener(playbackEventListener);
            player.isPlaying();

            if (null != playlist) {
                // Shuffles in place, so the cued order changes on each fresh start.
                Collections.shuffle(playlist);
                player.cueVideos(playlist);
            }

            player.loadVideo(videoId);

        } else {
            Log.i("mytags", "Video Not Restored" + provider.toString());
        }


    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Any exception thrown while dispatching a touch is printed, and the event is reported as
        // not handled.
        try {
            return super.dispatchTouchEvent(event);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.video_play_list);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // Read before the connectivity check, so apiKey changes even when offline.
        apiKey = AppSettings.getInstance().getApiKey();

        videoTitle = "Desi Kahaniya";

        NetworkChecker checker = new NetworkChecker(this);
        LinearLayout rootLayout = findViewById(R.id.prnt);

        if (checker.isConnected()) {

            if (getIntent().getStringArrayExtra("arrayVideoId") != null) {


                videoIds = getIntent().getStringArrayExtra("arrayVideoId");
                // Copied into an ArrayList, so shuffling the playlist leaves videoIds in its
                // original order.
                playlist = new ArrayList<>(Arrays.asList(videoIds));
            }

            playerView = findViewById(R.id.youtubePlayer);

            videoId = getIntent().getStringExtra("videoId");
            try {
                // If initialize throws with the configured key, it is retried once with the three
                // key parts joined in order. An exception from the retry is not caught.
                playerView.initialize(apiKey, this);
            } catch (Exception e) {
                String key = keyPart1 + keyPart2 + keyPart3;
                playerView.initialize(key, this);
            }
        } else {
            Snackbar snackbar = Snackbar
                    .make(rootLayout, "No internet connection!", Snackbar.LENGTH_INDEFINITE)
                    .setAction("RETRY", new PlayerBackClickListener(this));

            snackbar.setActionTextColor(Color.RED);
            View sbView = snackbar.getView();
            TextView textView = sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(Color.WHITE);
            snackbar.show();
        }


    }

}
