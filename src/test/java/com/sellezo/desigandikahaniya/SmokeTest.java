package com.sellezo.desigandikahaniya;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
    @Test
    public void mainLists() throws Exception {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (int i = 0; i < 100 && (a.mainRecycler.getAdapter() == null); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        RecyclerView r = a.mainRecycler;
        System.out.println("ITEMS " + (r.getAdapter() == null ? -1 : r.getAdapter().getItemCount()) + " child " + r.getChildCount());
        assertTrue(r.getAdapter().getItemCount() == 10);
    }
}
