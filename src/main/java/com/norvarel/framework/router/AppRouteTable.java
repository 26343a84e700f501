/*
 * Implements RouteTable by writing twelve fixed route paths into a caller-supplied map, each keyed
 * to the activity class that serves it.
 */
package com.norvarel.framework.router;

import com.norvarel.dandan.sub.home.activity.HomeActivity;
import com.norvarel.dandan.sub.personalhomepage.activity.FansAndFollowActivity;
import com.norvarel.dandan.sub.personalhomepage.activity.PersonalHomePageActivity;
import com.norvarel.dandan.sub.videodetail.activity.VideoDetailActivity;
import com.norvarel.dandan.sub.welcome.activity.WelcomeActivity;
import com.norvarel.dandan.topic.sub.topic.TopicActivity;
import com.norvarel.dandan.ui.activity.AboutUsActivity;
import com.norvarel.dandan.ui.activity.AccountSettingActivity;
import com.norvarel.dandan.ui.activity.NewUserRedPackOpenedActivity;
import com.norvarel.dandan.ui.activity.PermissionManagerActivity;
import com.norvarel.dandan.ui.activity.SettingActivity;
import com.norvarel.dandan.webview.WebViewActivity;
import com.norvarel.framework.router.template.RouteTable;

import java.util.Map;

public class AppRouteTable implements RouteTable {

    @Override
    public void handle(Map<String, Class<?>> table) {

            table.put("/WebView/WebViewActivity", WebViewActivity.class);

            table.put("/user/personalHomePage",PersonalHomePageActivity.class);

            table.put("/user/setting", SettingActivity.class);

            table.put("/newuser/redpack",NewUserRedPackOpenedActivity.class);

            table.put("/video/videodetail", VideoDetailActivity.class);

            // Keys are matched exactly and case-sensitively, so this path must be asked for with
            // the same mix of capitals.
            table.put("/user/fansAndfollow", FansAndFollowActivity.class);

            table.put("/feed/home", HomeActivity.class);

            table.put("/user/permissionManager", PermissionManagerActivity.class);

        table.put("/topic/landingpage", TopicActivity.class);

            table.put("/user/aboutus", AboutUsActivity.class);

            // /welcome is the only single-segment key; the others follow a /group/name form.
            table.put("/welcome", WelcomeActivity.class);

            table.put("/user/accountSetting", AccountSettingActivity.class);
    }
}
