/*
 * Linear search of a feed list by feed id.
 */
package com.norvarel.dandan.common.bizutil;

import android.text.TextUtils;

import com.norvarel.dandan.common.feed.bean.HomeContentModel;

import java.util.List;

public class FeedListUtils {

    /**
     * The index of the feed with that id, or -1.
     */
    public static int indexOf(List<HomeContentModel> feeds, String feedId) {
        // A null list gives -1; TextUtils.equals also matches a null id with a feed whose id is
        // null.
        for (int i = 0; feeds != null && i < feeds.size(); i++) {
            if (TextUtils.equals(feeds.get(i).getFeed_id(), feedId)) {
                return i;
            }
        }
        return -1;
    }
}
