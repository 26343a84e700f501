/*
 * Snapshot of a feed list that FeedCacheManager keeps under a scene.
 */
package com.norvarel.dandan.common.feed.cache;

import com.norvarel.dandan.common.feed.bean.HomeContentModel;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of feeds with its paging state and the position the user was at.
 */
public class FeedCache {
    private final List<HomeContentModel> feeds;
    private final String cursor;
    private final boolean hasMore;
    /**
     * Stored as given, with no check against the size of feeds.
     */
    private final int position;

    public FeedCache(List<HomeContentModel> feeds, String cursor, boolean hasMore, int position) {
        // Copied so later changes to the caller's list do not reach the snapshot; a null list
        // throws here.
        this.feeds = new ArrayList<>(feeds);
        this.cursor = cursor;
        this.hasMore = hasMore;
        this.position = position;
    }

    public List<HomeContentModel> getFeeds() {
        return feeds;
    }

    public String getCursor() {
        return cursor;
    }

    public boolean hasMore() {
        return hasMore;
    }

    public int getPosition() {
        return position;
    }
}
