// The app's host here, standing in for a device: under Robolectric, with the app's manifest and
// resources, it starts the launcher activity that the manifest names, lets the main looper and the
// background tasks run, creates each activity that the app starts in turn, and prints each screen
// that comes up (the activity's name and the visible text of its views), until the main screen
// shows its first page of videos or a minute passes. Nothing taps for the user.
// Run by the README's start command: mvn -B test -Dtest=AppHost
package com.sellezo.desigandikahaniya;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AppHost {

    @Test
    public void run() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Activity screen = start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        String shown = "";
        for (long end = System.currentTimeMillis() + 60_000; System.currentTimeMillis() < end; ) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                screen = start(next);
            }
            StringBuilder text = new StringBuilder();
            visibleText(screen.getWindow().getDecorView(), text);
            if (!text.toString().equals(shown)) {
                shown = text.toString();
                System.out.println("=== " + screen.getClass().getSimpleName() + "\n" + shown);
            }
            RecyclerView list = screen.findViewById(R.id.main_recycler);
            if (list != null && list.getAdapter() != null && list.getChildCount() > 0) {
                return;
            }
        }
        System.out.println("=== the main screen showed no videos within a minute");
    }

    private static Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void visibleText(View view, StringBuilder text) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            text.append("  ").append(((TextView) view).getText().toString().replace("\n", " / ")).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                visibleText(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }
}
