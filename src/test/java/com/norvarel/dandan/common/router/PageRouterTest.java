package com.norvarel.dandan.common.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.TextView;

import com.norvarel.dandan.R;
import com.norvarel.framework.router.AptHub;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PageRouterTest {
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
        assertEquals(ROUTES.length, AptHub.routeTable.size());
        for (String[] route : ROUTES) {
            PageRouter.open(app, route[0]);
            Intent started = shadowOf(app).getNextStartedActivity();
            assertEquals(route[1], started.getComponent().getClassName());
            app.getPackageManager().getActivityInfo(started.getComponent(), 0);
        }
        PageRouter.open(app, "/no/such/page");
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void plainPagesShowTheirTitle() {
        String[][] pages = {{"/user/setting", "设置"}, {"/user/accountSetting", "账号设置"},
                {"/user/permissionManager", "权限管理"}, {"/user/aboutus", "关于我们"}, {"/newuser/redpack", "新人红包"}};
        for (String[] page : pages) {
            PageRouter.open(app, page[0]);
            Intent started = shadowOf(app).getNextStartedActivity();
            TextView title = Robolectric.buildActivity(activityClass(started), started)
                    .setup().get().findViewById(R.id.tv_title);
            assertEquals(page[1], title.getText().toString());
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends android.app.Activity> activityClass(Intent intent) {
        try {
            return (Class<? extends android.app.Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
