package com.sellezo.desigandikahaniya.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.AdView;
import com.sellezo.desigandikahaniya.AppTest;
import com.sellezo.desigandikahaniya.PlayVideo;
import com.sellezo.desigandikahaniya.R;
import com.sellezo.desigandikahaniya.utils.AdManager;
import com.sellezo.desigandikahaniya.utils.FavouriteDatabase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class FavouriteVideosTest extends AppTest {

    @Test
    public void listsTheFavouritesWithABannerAndPlaysATappedOne() throws Exception {
        FavouriteDatabase database = new FavouriteDatabase(RuntimeEnvironment.getApplication());
        database.insert(FIRST_VIDEO_ID, FIRST_VIDEO_TITLE, "14 07 2017 ");
        database.insert("PcHyGcFRl1S", "The Lion & the Mouse", "18 02 2019 ");
        AdManager.getInstance().setBannerPlacementId("banner-id");
        FavouriteVideos activity = start(FavouriteVideos.class, intent(FavouriteVideos.class));
        waitFor(() -> activity.recyclerView.getChildCount() == 2);

        View row = activity.recyclerView.getChildAt(1);
        assertEquals("The Lion & the Mouse", ((TextView) row.findViewById(R.id.row_title)).getText().toString());
        assertEquals("18 02 2019 ", ((TextView) row.findViewById(R.id.row_date)).getText().toString());
        LinearLayout banner = activity.findViewById(R.id.banner_container);
        assertTrue(banner.getChildAt(0) instanceof AdView);

        activity.recyclerView.getChildAt(0).performClick();
        Intent play = nextStarted();
        assertEquals(PlayVideo.class.getName(), play.getComponent().getClassName());
        assertEquals(FIRST_VIDEO_ID, play.getStringExtra("videoId"));

        clickNavigation(activity.findViewById(R.id.toolbar));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void noFavouritesShowsAToast() throws Exception {
        start(FavouriteVideos.class, intent(FavouriteVideos.class));
        waitFor(() -> "No Favourite Videos".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void offlineOffersRetryThatOpensTheSplash() {
        goOffline();
        FavouriteVideos activity = start(FavouriteVideos.class, intent(FavouriteVideos.class));
        assertEquals(SplashActivity.class.getName(), retryOffline(activity));
        assertTrue(activity.isFinishing());
    }
}
