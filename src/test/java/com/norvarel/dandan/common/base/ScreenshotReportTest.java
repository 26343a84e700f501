/*
 * Checks the screenshot analytics event. A capture is simulated by calling the Activity's
 * screen-capture observer through reflection, and the last event named "screenshot" is read back
 * from the analytics service. The Backend rule serves the screens' data, clears the recorded
 * events before each test and runs backend calls at once.
 */
package com.norvarel.dandan.common.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.norvarel.dandan.Backend;
import com.norvarel.dandan.R;
import com.norvarel.dandan.sub.personalhomepage.activity.PersonalHomePageActivity;
import com.norvarel.dandan.topic.sub.topic.TopicActivity;
import com.norvarel.stub.analytics.AnalyticsService;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ScreenshotReportTest {
    @Rule
    public Backend backend = new Backend();

    /** What the system does when the user takes a screenshot: tells the observers it was told of. */
    private static void takeScreenshot(Activity activity) {
        // Reflection reaches the Activity's screen-capture callback handler and calls its observer
        // directly. The field names are those of the Android framework as Robolectric runs it.
        Object handler = ReflectionHelpers.getField(activity, "mScreenCaptureCallbackHandler");
        ReflectionHelpers.callInstanceMethod(ReflectionHelpers.getField(handler, "mObserver"), "onScreenCaptured");
        // Runs the work the observer posted to the main thread, so the event is recorded before
        // this returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static AnalyticsService.Event lastScreenshot() {
        // Stays null when no screenshot event was recorded. Later matches overwrite earlier ones,
        // so the last one is returned.
        AnalyticsService.Event last = null;
        for (AnalyticsService.Event event : AnalyticsService.events()) {
            if (event.name.equals("screenshot")) {
                last = event;
            }
        }
        return last;
    }

    @Test
    @Config(qualifiers = "w320dp-h320dp")
    public void topicPageReportsItsVisibleFeedsOnlyWhileInFront() {
        ActivityController<TopicActivity> controller =
                Robolectric.buildActivity(TopicActivity.class, new Intent().putExtra("topic_id", "t1")).setup();
        Backend.waitFor(() -> true);
        RecyclerView grid = controller.get().findViewById(R.id.taskcenter_rv);
        grid.scrollToPosition(4); // as far as the grid goes: the header is off screen, feeds 1-6 show
        Backend.waitFor(() -> true);
        takeScreenshot(controller.get());
        AnalyticsService.Event event = lastScreenshot();
        assertEquals("topic/maintopic", event.page);
        // Exactly the six shown feeds must appear, in order and joined by commas.
        assertEquals("f12,f13,f14,f15,f16,f17", event.params.get("feed_ids"));

        // Events are cleared, so any screenshot event from here on could only come from the
        // stopped screen.
        AnalyticsService.events().clear();
        // After pause and stop the screen is no longer in front, and a capture must send no event.
        controller.pause().stop();
        takeScreenshot(controller.get());
        assertEquals(null, lastScreenshot());
    }

    @Test
    public void worksTabReportsItsVisibleWorks() {
        // The user extra is JSON that holds only the member_id.
        Intent intent = new Intent().putExtra("user", "{\"member_id\":\"1002\"}");
        PersonalHomePageActivity activity = Robolectric.buildActivity(PersonalHomePageActivity.class, intent).setup().get();
        Backend.waitFor(() -> true);
        takeScreenshot(activity);
        AnalyticsService.Event event = lastScreenshot();
        assertEquals("/user/personalHomePagepost", event.page);
        // Only the start of the list is fixed, and on failure the message shows the actual list.
        assertTrue(event.params.get("feed_ids"), event.params.get("feed_ids").startsWith("f4,f5,f6"));
    }
}
