package com.sellezo.desigandikahaniya.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.sellezo.desigandikahaniya.AppTest;
import com.sellezo.desigandikahaniya.MainActivity;
import com.sellezo.desigandikahaniya.utils.AdManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

public class SplashActivityTest extends AppTest {

    @Test
    public void applicationSetsUpPushNotificationsShownInFocus() {
        assertTrue(ShadowLog.getLogsForTag("OneSignal").get(0).msg.contains(
                "inFocusDisplaying=Notification, unsubscribeWhenNotificationsAreDisabled=true"));
    }

    @Test
    public void readsTheAdsConfigThenOpensMainAfter800ms() throws Exception {
        AdManager.getInstance().setBannerPlacementId(null);
        SplashActivity splash = start(SplashActivity.class, intent(SplashActivity.class));
        waitFor(() -> AdManager.getInstance().getBannerPlacementId() != null);
        assertEquals("271834960135921_271835126802571", AdManager.getInstance().getBannerPlacementId());
        assertEquals("271834960135921_271835300135887", AdManager.getInstance().getInterstitialPlacementId());
        assertEquals(3000, AdManager.getInstance().getAdDelay());

        idleFor(799);
        assertNull(nextStarted());
        idleFor(1);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void aReplyWithoutFbIdClearsTheIdsAndOpensMainAfter1000ms() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).get();
        AdManager.getInstance().setBannerPlacementId("old");
        AdManager.getInstance().setInterstitialPlacementId("old");
        splash.new FetchConfigTask().onPostExecute("{}");
        assertEquals("", AdManager.getInstance().getBannerPlacementId());
        assertEquals("", AdManager.getInstance().getInterstitialPlacementId());
        idleFor(999);
        assertNull(nextStarted());
        idleFor(1);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
