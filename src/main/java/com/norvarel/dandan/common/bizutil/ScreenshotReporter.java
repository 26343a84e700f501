package com.norvarel.dandan.common.bizutil;

import android.text.TextUtils;

import com.norvarel.dandan.common.feed.bean.HomeContentModel;
import com.norvarel.dandan.common.utils.AnalyticsUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ScreenshotReporter {

    /**
     * Reports a screenshot of the page at path, with the ids of the feeds it showed.
     */
    public static void report(String path, List<HomeContentModel> feeds) {
        List<String> ids = new ArrayList<>();
        for (HomeContentModel feed : feeds) {
            ids.add(feed.getFeed_id());
        }
        AnalyticsUtils.trackEvent(path, "screenshot", Collections.singletonMap("feed_ids", TextUtils.join(",", ids)));
    }
}
