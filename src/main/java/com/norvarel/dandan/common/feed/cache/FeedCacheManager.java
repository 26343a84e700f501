/*
 * Process-wide map from each scene to the last FeedCache saved for it.
 */
package com.norvarel.dandan.common.feed.cache;

import com.norvarel.dandan.common.feed.bean.HomeContentModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Hands a list of feeds between a grid and the detail page, by scene.
 */
public class FeedCacheManager {
    private static final FeedCacheManager INSTANCE = new FeedCacheManager();
    private final Map<String, FeedCache> caches = new HashMap<>();

    public static FeedCacheManager getInstance() {
        return INSTANCE;
    }

    /**
     * A second save under the same scene replaces the first; both methods lock the instance, so
     * saves and reads from different threads do not interleave.
     */
    public synchronized void save(String scene, List<HomeContentModel> feeds, String cursor, boolean hasMore, int position) {
        caches.put(scene, new FeedCache(feeds, cursor, hasMore, position));
    }

    /**
     * Null for a scene never saved.
     */
    public synchronized FeedCache get(String scene) {
        return caches.get(scene);
    }
}
