/*
 * Opens the blacklist screen against the test backend and expects one list row per entry the
 * backend returns, two here. It also checks that the back button finishes the activity.
 */
package com.norvarel.dandan.sub.blacklist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.norvarel.dandan.Backend;
import com.norvarel.dandan.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BlackListManageActivityTest {
    @Rule
    public Backend backend = new Backend();

    @Test
    public void showsOneRowPerEntryAndBackCloses() {
        BlackListManageActivity activity = Robolectric.buildActivity(BlackListManageActivity.class).setup().get();
        // Idling the main looper lets the list load post its rows before the count is read.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.m_recycler_view);
        assertEquals(2, list.getAdapter().getItemCount());
        activity.findViewById(R.id.iv_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
