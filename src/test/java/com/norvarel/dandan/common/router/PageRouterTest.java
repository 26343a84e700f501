/*
 * Checks that the route table holds exactly the listed paths and that each path starts its
 * declared Activity, which the manifest must also declare. An unknown path must start nothing. A
 * second test opens one plain page and checks the title it shows.
 */
package com.norvarel.dandan.common.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.TextView;

import com.norvarel.dandan.R;
import com.norvarel.dandan.ui.activity.SettingActivity;
import com.norvarel.framework.router.AptHub;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PageRouterTest {
    /**
     * Pairs of path and Activity class name. The count must match the route table, so a route
     * added to the app needs a row here.
     */
    private static final String[][] ROUTES = {
            {"/WebView/WebViewActivity", "com.norvarel.dandan.webview.WebViewActivity"},
            {"/user/personalHomePage", "com.norvarel.dandan.sub.personalhomepage.activity.PersonalHomePageActivity"},
            {"/user/setting", "com.norvarel.dandan.ui.activity.SettingActivity"},
            {"/newuser/redpack", "com.norvarel.dandan.ui.activity.NewUserRedPackOpenedActivity"},
            {"/video/videodetail", "com.norvarel.dandan.sub.videodetail.activity.VideoDetailActivity"},
            {"/user/fansAndfollow", "com.norvarel.dandan.sub.personalhomepage.activity.FansAndFollowActivity"},
            {"/feed/home", "com.norvarel.dandan.sub.home.activity.HomeActivity"},
            {"/user/permissionManager", "com.norvarel.dandan.ui.activity.PermissionManagerActivity"},
            {"/topic/landingpage", "com.norvarel.dandan.topic.sub.topic.TopicActivity"},
            {"/user/aboutus", "com.norvarel.dandan.ui.activity.AboutUsActivity"},
            {"/welcome", "com.norvarel.dandan.sub.welcome.activity.WelcomeActivity"},
            {"/user/accountSetting", "com.norvarel.dandan.ui.activity.AccountSettingActivity"},
    };
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void eachRegisteredPathStartsItsDeclaredActivity() throws PackageManager.NameNotFoundException {
        // Comparing counts first catches extra routes that the per-path loop would not visit.
        assertEquals(ROUTES.length, AptHub.routeTable.size());
        for (String[] route : ROUTES) {
            PageRouter.open(app, route[0]);
            // Takes the next started Intent off the application's shadow, so each path is checked
            // on its own.
            Intent started = shadowOf(app).getNextStartedActivity();
            assertEquals(route[1], started.getComponent().getClassName());
            // Throws NameNotFoundException, and so fails the test, if the manifest does not
            // declare the Activity.
            app.getPackageManager().getActivityInfo(started.getComponent(), 0);
        }
        PageRouter.open(app, "/no/such/page");
        // The unknown path must leave no started Activity behind.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void plainPageShowsItsTitle() {
        PageRouter.open(app, "/user/setting");
        Intent started = shadowOf(app).getNextStartedActivity();
        // The Activity is built from the Intent the router made, so any extras the router added
        // reach the screen.
        TextView title = Robolectric.buildActivity(SettingActivity.class, started).setup().get().findViewById(R.id.tv_title);
        assertEquals("设置", title.getText().toString());
    }
}
