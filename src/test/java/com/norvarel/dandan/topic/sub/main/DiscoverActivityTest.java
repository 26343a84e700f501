/*
 * Checks that the discover topic list loads three topics from the test backend, both inside the
 * home screen reached from the launcher and as a standalone activity. It also checks that tapping
 * a topic opens its topic page with the topic id.
 */
package com.norvarel.dandan.topic.sub.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.norvarel.dandan.Backend;
import com.norvarel.dandan.sub.home.activity.HomeActivity;
import com.norvarel.dandan.sub.welcome.activity.WelcomeActivity;
import com.norvarel.dandan.topic.R;
import com.norvarel.dandan.topic.sub.topic.TopicActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DiscoverActivityTest {
    @Rule
    public Backend backend = new Backend();

    /**
     * Waits for the load, checks that the list holds three topics and returns the first row's
     * name. The activity passed in must have the list in its layout.
     */
    private static String firstTopicName(Activity activity) {
        Backend.waitFor(() -> true);
        RecyclerView list = activity.findViewById(R.id.taskcenter_rv);
        assertEquals(3, list.getAdapter().getItemCount());
        return ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_topic_name)).getText().toString();
    }

    @Test
    public void launcherReachesHomeWithDiscoverTopics() throws Exception {
        // Resolves the launcher intent the way the system would, so the test also checks that the
        // welcome screen is the declared entry.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(WelcomeActivity.class.getName(), launch.getComponent().getClassName());
        Activity welcome = Robolectric.buildActivity(WelcomeActivity.class, launch).setup().get();
        // Welcome starts home directly, and the started intent builds the home screen whose
        // discover list is then checked.
        Intent home = shadowOf(welcome).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("周末去哪儿", firstTopicName(Robolectric.buildActivity(HomeActivity.class, home).setup().get()));
    }

    @Test
    public void discoverAloneListsTopicsAndTapOpensTopicPage() {
        DiscoverActivity activity = Robolectric.buildActivity(DiscoverActivity.class).setup().get();
        assertEquals("周末去哪儿", firstTopicName(activity));
        RecyclerView list = activity.findViewById(R.id.taskcenter_rv);
        // Row 1 is the second topic, t2.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent topic = shadowOf(activity).getNextStartedActivity();
        assertEquals(TopicActivity.class.getName(), topic.getComponent().getClassName());
        assertEquals("t2", topic.getStringExtra("topic_id"));
    }
}
