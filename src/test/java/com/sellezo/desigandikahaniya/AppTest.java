package com.sellezo.desigandikahaniya;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.widget.ImageButton;
import android.widget.TextView;

import com.facebook.ads.InterstitialAd;
import com.sellezo.desigandikahaniya.utils.AdManager;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Runs the app under Robolectric against the stand-ins in stubs/ and the backend stand-in, which
 * the build starts before the tests.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    // The first videos of channel 1 in stubs/backend/videos.tsv.
    protected static final String FIRST_VIDEO_ID = "pTyGJMuHbEL";
    protected static final String FIRST_VIDEO_TITLE = "The Thirsty Crow";

    protected static <T extends Activity> T start(Class<T> activityClass, Intent intent) {
        return Robolectric.buildActivity(activityClass, intent).setup().get();
    }

    /** Sends the app's HTTPS requests through a closed port, so that they fail as on a broken network. */
    protected static void breakNetwork() {
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", "1");
    }

    @After
    public void mendNetwork() {
        System.clearProperty("https.proxyHost");
        System.clearProperty("https.proxyPort");
    }

    protected static Intent intent(Class<?> activityClass) {
        return new Intent(RuntimeEnvironment.getApplication(), activityClass);
    }

    /** Runs the main looper until the condition holds; AsyncTasks work on real threads meanwhile. */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(50);
        }
        fail("timed out");
    }

    protected static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    protected static void goOffline() {
        Context context = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
    }

    /** Opens the main screen and waits until it has loaded and cached an interstitial. */
    protected static InterstitialAd cachedInterstitial() throws InterruptedException {
        AdManager.getInstance().setInterstitialPlacementId("interstitial-id");
        AdManager.getInstance().setInterstitialAd(null);
        start(MainActivity.class, intent(MainActivity.class));
        waitFor(() -> AdManager.getInstance().getInterstitialAd() != null);
        return AdManager.getInstance().getInterstitialAd();
    }

    /** Whether the main screen's interstitial listener logged the ad as displayed. */
    protected static boolean interstitialDisplayed() {
        return ShadowLog.getLogsForTag("CheckAd").stream()
                .anyMatch(log -> log.msg.equals("Interstitial ad displayed."));
    }

    /** Taps the toolbar's navigation (up or drawer) button. */
    protected static void clickNavigation(Toolbar toolbar) {
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
    }

    /** Checks the offline snackbar, taps RETRY and returns the screen that it opens. */
    protected static String retryOffline(Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        TextView text = activity.findViewById(R.id.snackbar_text);
        assertEquals("No internet connection!", text.getText().toString());
        TextView action = activity.findViewById(R.id.snackbar_action);
        assertEquals("RETRY", action.getText().toString());
        action.performClick();
        return nextStarted().getComponent().getClassName();
    }
}
