/*
 * Tests RouterFix.injectParams, which the assertions show finds the class named after the target
 * class plus $$Router$$ParamInjector, runs its inject on the target and caches that class in
 * AptHub.injectors under the canonical name. Bad arguments and a missing injector class are logged
 * under the Router tag instead of thrown. The injector classes at the end set a fixed marker
 * string that the assertions look for.
 */
package com.norvarel.framework.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.norvarel.framework.router.template.ParamInjector;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class RouterFixTest {

    @Before
    public void setUp() {
        // AptHub.injectors is static, so entries cached by one test would leak into the next; the
        // log is cleared so counts start at zero.
        AptHub.injectors.clear();
        ShadowLog.clear();
    }

    @Test
    public void injectsActivityAndFragmentThroughCachedInjector() {
        RoutedActivity activity = Robolectric.buildActivity(RoutedActivity.class).get();
        RouterFix.injectParams(activity, RoutedActivity.class);
        assertEquals("injected", activity.name);
        // The cache holds the injector class itself, not an instance.
        assertEquals(RoutedActivity$$Router$$ParamInjector.class,
                AptHub.injectors.get(RoutedActivity.class.getCanonicalName()));

        RoutedFragment fragment = new RoutedFragment();
        RouterFix.injectParams(fragment, RoutedFragment.class);
        assertEquals("fragment", fragment.name);
    }

    @Test
    public void badCallsAreLoggedAndChangeNothing() {
        RoutedActivity activity = Robolectric.buildActivity(RoutedActivity.class).get();
        // Null target, null class, a class that does not match the target, and a target that is
        // neither an Activity nor a Fragment.
        RouterFix.injectParams(null, RoutedActivity.class);
        RouterFix.injectParams(activity, null);
        RouterFix.injectParams(activity, RoutedFragment.class);
        RouterFix.injectParams("text", String.class);
        assertNull(activity.name);
        // Four calls, four entries: each bad call logs exactly once.
        assertEquals(4, ShadowLog.getLogsForTag("Router").size());

        // No injector was generated for this activity: logged, not cached, nothing thrown.
        PlainActivity plain = Robolectric.buildActivity(PlainActivity.class).get();
        RouterFix.injectParams(plain, PlainActivity.class);
        assertFalse(AptHub.injectors.containsKey(PlainActivity.class.getCanonicalName()));
        // Index 4 is the fifth entry, written for PlainActivity, which has no injector class to
        // load.
        assertTrue(ShadowLog.getLogsForTag("Router").get(4).throwable instanceof ClassNotFoundException);
    }
}

class RoutedActivity extends Activity {
    String name;
}

class PlainActivity extends Activity {
}

/**
 * Its name must follow the lookup pattern exactly, or the activity test finds nothing.
 */
class RoutedActivity$$Router$$ParamInjector implements ParamInjector {
    @Override
    public void inject(Object obj) {
        ((RoutedActivity) obj).name = "injected";
    }
}

class RoutedFragment extends Fragment {
    String name;
}

class RoutedFragment$$Router$$ParamInjector implements ParamInjector {
    @Override
    public void inject(Object obj) {
        ((RoutedFragment) obj).name = "fragment";
    }
}
