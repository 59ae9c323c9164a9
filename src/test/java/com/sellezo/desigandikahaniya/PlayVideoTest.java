package com.sellezo.desigandikahaniya;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.sellezo.desigandikahaniya.utils.AppSettings;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

public class PlayVideoTest extends AppTest {
    private static final String REMOTE_KEY = "AIzaSyStandInKeyForTheLocalDatabase0000";

    private static PlayVideo play(String videoId) {
        return start(PlayVideo.class, intent(PlayVideo.class).putExtra("videoId", videoId)
                .putExtra("arrayVideoId", new String[]{"PcHyGcFRl1S", "YvMIHa_2o76", "m_r5kJP1VrT"}));
    }

    private static boolean logged(String tag, String text) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(log -> log.msg.contains(text));
    }

    @Test
    public void playsTheVideoWithTheRemoteKeyAfterCueingThePlaylist() {
        AppSettings.getInstance().setSettings(REMOTE_KEY);
        play(FIRST_VIDEO_ID);
        assertTrue(logged("YouTubePlayer", "YvMIHa_2o76"));
        assertTrue(logged("youtube4656", "onPlaying"));
    }

    @Test
    public void aKeyThatFailsShowsThePlayerError() {
        AppSettings.getInstance().setSettings(null);
        play(FIRST_VIDEO_ID);
        assertEquals("Error initializing the YouTube player: DEVELOPER_KEY_INVALID",
                ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPlayerErrorOpensTheVideoOnYouTube() {
        AppSettings.getInstance().setSettings(REMOTE_KEY);
        play("no video");
        Intent opened = nextStarted();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://www.youtube.com/watch?v=no video", opened.getDataString());
        assertTrue((opened.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void offlineOffersRetryThatOpensMain() {
        goOffline();
        PlayVideo activity = play(FIRST_VIDEO_ID);
        assertEquals(MainActivity.class.getName(), retryOffline(activity));
        assertTrue(activity.isFinishing());
    }
}
