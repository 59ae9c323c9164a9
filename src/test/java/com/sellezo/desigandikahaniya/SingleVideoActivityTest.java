package com.sellezo.desigandikahaniya;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.sellezo.desigandikahaniya.model.VideoItem;
import com.sellezo.desigandikahaniya.utils.AdManager;

import org.junit.Test;

import java.util.HashSet;
import java.util.List;
import java.util.stream.Collectors;

public class SingleVideoActivityTest extends AppTest {
    private static final String[] FIRST_SIX_IDS = {FIRST_VIDEO_ID, "PcHyGcFRl1S", "YvMIHa_2o76",
            "m_r5kJP1VrT", "s_6ILi8IHn5", "VO_HbkQfyy_"};

    private static Intent videoIntent() {
        return intent(SingleVideoActivity.class).putExtra("video_title", FIRST_VIDEO_TITLE)
                .putExtra("video_published", "14 07 2017 ").putExtra("video_view", "578814")
                .putExtra("video_id", FIRST_VIDEO_ID).putExtra("channel_type", "1");
    }

    private static SingleVideoActivity startListed() throws InterruptedException {
        SingleVideoActivity activity = start(SingleVideoActivity.class, videoIntent());
        waitFor(() -> activity.adapter != null);
        return activity;
    }

    private static int shownResource(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    private static String text(SingleVideoActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheDetailsAndGoesBackToMain() {
        SingleVideoActivity activity = start(SingleVideoActivity.class, videoIntent());
        assertEquals(FIRST_VIDEO_TITLE, text(activity, R.id.video_title));
        assertEquals("Uploaded at 14 07 2017  Desi Kahaniya", text(activity, R.id.video_published));
        assertEquals(" 578814", text(activity, R.id.video_viewcount));
        assertEquals(R.drawable.drawer_header, shownResource(activity.findViewById(R.id.video_image)));

        clickNavigation(activity.findViewById(R.id.toolbar));
        Intent main = nextStarted();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("yes", main.getStringExtra("back_check"));
        assertTrue(activity.isFinishing());

        SingleVideoActivity other = start(SingleVideoActivity.class, videoIntent());
        other.onBackPressed();
        assertEquals("yes", nextStarted().getStringExtra("back_check"));
        assertTrue(other.isFinishing());
    }

    @Test
    public void heartAndLabelToggleTheFavourite() {
        SingleVideoActivity activity = start(SingleVideoActivity.class, videoIntent());
        activity.favouriteIcon.performClick();
        assertEquals("Added in Favourite\nClick me to Remove", activity.favouriteText.getText().toString());
        assertEquals(R.drawable.heart_dark_red, shownResource(activity.favouriteIcon));

        SingleVideoActivity again = start(SingleVideoActivity.class, videoIntent());
        assertEquals(R.drawable.heart_dark_red, shownResource(again.favouriteIcon));
        assertEquals("I'm Already in Favourite\nClick me to Remove", again.favouriteText.getText().toString());

        activity.favouriteText.performClick();
        assertEquals("Removed from Favourite", activity.favouriteText.getText().toString());
        assertEquals(R.drawable.heart_light_red, shownResource(activity.favouriteIcon));
        assertEquals(0, activity.favouriteDb.getFavourite(FIRST_VIDEO_ID).getCount());
        idleFor(2000);
        assertEquals("Add in Favourite", activity.favouriteText.getText().toString());
    }

    @Test
    public void listsRecommendedVideosShuffledThenABanner() throws Exception {
        AdManager.getInstance().setBannerPlacementId("banner-id");
        SingleVideoActivity activity = startListed();
        assertArrayEquals(FIRST_SIX_IDS, activity.videoIds);
        List<String> shown = activity.videos.stream().map(video -> ((VideoItem) video).getVideoId())
                .collect(Collectors.toList());
        assertEquals(10, shown.size());
        assertTrue(new HashSet<>(shown).containsAll(List.of(FIRST_SIX_IDS)));
        LinearLayout banner = activity.findViewById(R.id.banner_container);
        assertTrue(banner.getChildAt(0) instanceof AdView);

        activity.videoList.getChildAt(3).performClick();
        Intent opened = nextStarted();
        assertEquals(SingleVideoActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(shown.get(3), opened.getStringExtra("video_id"));
        assertArrayEquals(FIRST_SIX_IDS, opened.getStringArrayExtra("arrayVideoId"));

        // Fewer than six videos are listed too, with no ids kept for the player.
        SingleVideoActivity small = start(SingleVideoActivity.class, videoIntent().putExtra("channel_type", "103"));
        waitFor(() -> small.adapter != null);
        assertEquals(5, small.videos.size());
        assertNull(small.videoIds);
        assertTrue(((LinearLayout) small.findViewById(R.id.banner_container)).getChildAt(0) instanceof AdView);
    }

    @Test
    public void thumbnailTitleAndFabPlayTheVideo() throws Exception {
        SingleVideoActivity activity = startListed();
        for (int id : new int[]{R.id.video_image, R.id.all_click, R.id.fab}) {
            activity.findViewById(id).performClick();
            Intent play = nextStarted();
            assertEquals(PlayVideo.class.getName(), play.getComponent().getClassName());
            assertEquals(FIRST_VIDEO_ID, play.getStringExtra("videoId"));
            assertArrayEquals(FIRST_SIX_IDS, play.getStringArrayExtra("arrayVideoId"));
        }
    }

    @Test
    public void showsTheCachedInterstitialAndLoadsTheNext() throws Exception {
        InterstitialAd cached = cachedInterstitial();

        AdManager.getInstance().setAdDelay(0);
        start(SingleVideoActivity.class, videoIntent());
        assertTrue(interstitialDisplayed());
        assertNotSame(cached, AdManager.getInstance().getInterstitialAd());
    }

    @Test
    public void offlineOffersRetryThatOpensMain() {
        goOffline();
        SingleVideoActivity activity = start(SingleVideoActivity.class, videoIntent());
        assertEquals(MainActivity.class.getName(), retryOffline(activity));
        assertTrue(activity.isFinishing());
    }
}
