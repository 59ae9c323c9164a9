package com.sellezo.desigandikahaniya;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.AdView;
import com.sellezo.desigandikahaniya.Activity.FavouriteVideos;
import com.sellezo.desigandikahaniya.model.VideoItem;
import com.sellezo.desigandikahaniya.utils.AdManager;
import com.sellezo.desigandikahaniya.utils.AppSettings;

import org.junit.Test;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

public class MainActivityTest extends AppTest {

    private static MainActivity startListed(Intent intent) throws InterruptedException {
        MainActivity activity = start(MainActivity.class, intent);
        waitFor(() -> activity.videoAdapter != null);
        return activity;
    }

    /** Lets the drawer's slide finish: Robolectric draws no frames, which would step it. */
    private static void settle(DrawerLayout drawer) {
        idleFor(1000);
        drawer.computeScroll();
        idleFor(1000);
    }

    private static String rowTitle(RecyclerView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.row_title)).getText().toString();
    }

    @Test
    public void listsTheFirstPageWithTitlesAndDatesCleanedUp() throws Exception {
        MainActivity activity = startListed(intent(MainActivity.class));
        assertEquals(View.VISIBLE, activity.mainRecycler.getVisibility());
        assertEquals(View.GONE, activity.progressBar.getVisibility());
        assertEquals(10, activity.mainRecycler.getAdapter().getItemCount());
        assertEquals(FIRST_VIDEO_TITLE, rowTitle(activity.mainRecycler, 0));
        assertEquals("The Lion & the Mouse", rowTitle(activity.mainRecycler, 1));
        assertEquals("Tenali Raman's Clever Trick", ((VideoItem) activity.videoList.get(4)).getTitle());
        assertEquals("14 07 2017 ", ((VideoItem) activity.videoList.get(0)).getPublishedDate());
    }

    @Test
    public void scrollingNearTheEndAppendsTheNextPageUntilThereIsNone() throws Exception {
        MainActivity activity = startListed(intent(MainActivity.class));
        activity.mainRecycler.scrollBy(0, 10);
        assertFalse("far from the end", activity.loadMoreRequested);

        // A load that fails appends nothing, and the next scroll asks for the same page again.
        breakNetwork();
        activity.loadMoreRequested = true;
        activity.new HotVideosTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR).get();
        idleFor(0);
        assertEquals(10, activity.videoList.size());
        mendNetwork();

        activity.mainRecycler.scrollBy(0, 100000);
        waitFor(() -> activity.videoList.size() == 14);
        assertEquals(14, activity.mainRecycler.getAdapter().getItemCount());
        assertEquals(2, activity.limit);

        activity.mainRecycler.scrollBy(0, 100000);
        waitFor(() -> activity.limit == 3);
        assertEquals(14, activity.videoList.size());
    }

    @Test
    public void aFailedFirstPageOffersRetry() throws Exception {
        breakNetwork();
        MainActivity activity = start(MainActivity.class, intent(MainActivity.class));
        waitFor(() -> activity.progressBar.getVisibility() == View.GONE);
        assertEquals(MainActivity.class.getName(), retryOffline(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aDrawerChannelListsItsOwnVideos() throws Exception {
        MainActivity activity = startListed(intent(MainActivity.class).putExtra("channel_type", "102"));
        assertEquals(7, activity.videoList.size());
        assertEquals("Chhota Bheem & the Magic Lamp", rowTitle(activity.mainRecycler, 0));
    }

    @Test
    public void adCardShowsOnlyWhenShownAndOpensItsUrl() throws Exception {
        MainActivity activity = start(MainActivity.class, intent(MainActivity.class));
        View card = activity.findViewById(R.id.relative_ad);
        waitFor(() -> card.getVisibility() == View.VISIBLE);
        TextView title = activity.findViewById(R.id.ad_title);
        assertEquals("Learn ABC with Songs - free for kids", title.getText().toString());

        title.performClick();
        assertEquals("https://www.example.com/abc-songs", nextStarted().getDataString());
        activity.findViewById(R.id.ad_image).performClick();
        Intent opened = nextStarted();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://www.example.com/abc-songs", opened.getDataString());

        activity.adShows = "no";
        activity.showAdCard();
        assertEquals(View.GONE, card.getVisibility());
    }

    @Test
    public void bannerUsesTheBannerIdAndHidesOnError() throws Exception {
        AdManager.getInstance().setBannerPlacementId("banner-id");
        MainActivity activity = start(MainActivity.class, intent(MainActivity.class));
        LinearLayout banner = activity.findViewById(R.id.banner_container);
        waitFor(() -> banner.getChildAt(0) instanceof AdView);
        assertEquals(View.VISIBLE, banner.getVisibility());

        AdManager.getInstance().setBannerPlacementId("");
        MainActivity failed = start(MainActivity.class, intent(MainActivity.class));
        LinearLayout hidden = failed.findViewById(R.id.banner_container);
        waitFor(() -> hidden.getVisibility() == View.GONE);
    }

    @Test
    public void openingAChannelShowsTheCachedInterstitial() throws Exception {
        cachedInterstitial();

        AdManager.getInstance().setAdDelay(3000);
        // Frames only when the clock is moved: else the dialog's spinner moves it on every frame.
        ShadowChoreographer.setPaused(true);
        start(MainActivity.class, intent(MainActivity.class).putExtra("channel_type", "2"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ProgressDialog && dialog.isShowing());
        idleFor(2999);
        assertFalse(interstitialDisplayed());
        idleFor(20); // the next frame lets the message through
        assertFalse(dialog.isShowing());
        assertTrue(interstitialDisplayed());
    }

    @Test
    public void storesTheRemoteKey() throws Exception {
        AppSettings.getInstance().setSettings(null);
        start(MainActivity.class, intent(MainActivity.class));
        waitFor(() -> AppSettings.getInstance().getApiKey() != null);
        assertEquals("AIzaSyStandInKeyForTheLocalDatabase0000", AppSettings.getInstance().getApiKey());
    }

    @Test
    public void drawerOpensOnAFreshStartAndTogglesFromTheToolbar() throws Exception {
        DrawerLayout fresh = start(MainActivity.class, intent(MainActivity.class)).findViewById(R.id.drawer_layout);
        waitFor(() -> fresh.isDrawerOpen(Gravity.START));

        MainActivity back = start(MainActivity.class, intent(MainActivity.class).putExtra("back_check", "yes"));
        DrawerLayout drawer = back.findViewById(R.id.drawer_layout);
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(Gravity.START));
        clickNavigation(back.findViewById(R.id.toolbar));
        settle(drawer);
        assertTrue(drawer.isDrawerOpen(Gravity.START));
    }

    @Test
    public void drawerOpensChannelsAndFavourites() throws Exception {
        MainActivity activity = start(MainActivity.class, intent(MainActivity.class));
        RecyclerView story = activity.findViewById(R.id.kids_story);
        RecyclerView entertainment = activity.findViewById(R.id.kids_entertainment);
        idleFor(100);
        assertEquals("Moral Stories", ((TextView) story.getChildAt(0)).getText().toString());
        assertEquals(3, entertainment.getAdapter().getItemCount());

        story.getChildAt(2).performClick();
        assertEquals("3", nextStarted().getStringExtra("channel_type"));
        entertainment.getChildAt(1).performClick();
        Intent channel = nextStarted();
        assertEquals(MainActivity.class.getName(), channel.getComponent().getClassName());
        assertEquals("102", channel.getStringExtra("channel_type"));
        assertEquals("yes", channel.getStringExtra("back_check"));

        NavigationView navigation = activity.findViewById(R.id.nav_view);
        navigation.getMenu().performIdentifierAction(R.id.nav_favourite, 0);
        assertEquals(FavouriteVideos.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void backClosesTheDrawerThenAsksToExit() throws Exception {
        MainActivity activity = start(MainActivity.class, intent(MainActivity.class));
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        waitFor(() -> drawer.isDrawerOpen(Gravity.START));
        activity.onBackPressed();
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(Gravity.START));
        assertNull(ShadowDialog.getLatestDialog());

        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_cancel).performClick();
        assertFalse(dialog.isShowing());

        activity.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_rate).performClick();
        assertEquals("market://details?id=com.sellezo.desigandikahaniya", nextStarted().getDataString());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_exit).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void offlineOffersRetryThatRestartsMain() {
        goOffline();
        MainActivity activity = start(MainActivity.class, intent(MainActivity.class));
        assertEquals(MainActivity.class.getName(), retryOffline(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void tappingAVideoOpensItsScreen() throws Exception {
        MainActivity activity = startListed(intent(MainActivity.class));
        activity.mainRecycler.getChildAt(0).performClick();
        Intent opened = nextStarted();
        assertEquals(SingleVideoActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(FIRST_VIDEO_TITLE, opened.getStringExtra("video_title"));
        assertEquals("14 07 2017 ", opened.getStringExtra("video_published"));
        assertEquals("578814", opened.getStringExtra("video_view"));
        assertEquals(FIRST_VIDEO_ID, opened.getStringExtra("video_id"));
        assertEquals("1", opened.getStringExtra("channel_type"));
    }
}
