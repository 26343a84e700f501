package com.norvarel.dandan.common.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.norvarel.framework.router.AptHub;
import com.norvarel.framework.router.util.RLog;

/**
 * Opens the screens of the route map by path.
 */
public class PageRouter {

    public static void open(Context context, String path) {
        open(context, path, null, 0);
    }

    /**
     * A positive request code asks an activity for a result. A path that is not in the route map
     * opens nothing.
     */
    public static void open(Context context, String path, Bundle extras, int requestCode) {
        Class<?> target = AptHub.routeTable.get(path);
        if (target == null) {
            RLog.e("No route for path '" + path + "'.");
            return;
        }
        Intent intent = new Intent(context, target);
        if (extras != null) {
            intent.putExtras(extras);
        }
        if (requestCode > 0 && context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }

    /**
     * The main screen on the tab of that name.
     */
    public static void openMain(Context context, String source, String tab) {
        Bundle extras = new Bundle();
        extras.putString("source", source);
        extras.putString("tab", tab);
        open(context, "/feed/home", extras, 0);
    }

    /**
     * A member's personal page, from the member's UserBaseData as JSON, on the tab of that name.
     */
    public static void openUserHomepage(Context context, String userJson, String source, String tab, int requestCode) {
        Bundle extras = new Bundle();
        extras.putString("user", userJson);
        extras.putString("source", source);
        extras.putString("tab", tab);
        open(context, "/user/personalHomePage", extras, requestCode);
    }

    /**
     * The detail of the feed at position in the list cached under scene; it pages on from the
     * member's feeds of that scene.
     */
    public static void openFeedDetail(Context context, String cursor, String source, String scene, int position,
                                      boolean hasMore, String memberId, int requestCode) {
        openFeedDetail(context, cursor, source, scene, position, hasMore, memberId, false, "", requestCode);
    }

    /**
     * As above; fromTopic pages on from the topic's feeds instead.
     */
    public static void openFeedDetail(Context context, String cursor, String source, String scene, int position,
                                      boolean hasMore, String memberId, boolean fromTopic, String topicId, int requestCode) {
        Bundle extras = new Bundle();
        extras.putString("cursor", cursor);
        extras.putString("source", source);
        extras.putString("scene", scene);
        extras.putInt("position", position);
        extras.putBoolean("has_more", hasMore);
        extras.putString("member_id", memberId);
        extras.putBoolean("from_topic", fromTopic);
        extras.putString("topic_id", topicId);
        open(context, "/video/videodetail", extras, requestCode);
    }

    public static void openWebPage(Context context, String url) {
        Bundle extras = new Bundle();
        extras.putString("url", url);
        open(context, "/WebView/WebViewActivity", extras, 0);
    }
}
