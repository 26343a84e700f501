/*
 * Gson model of the answers of memberFeeds and topicFeeds.
 */
package com.norvarel.dandan.common.feed.bean;

import com.norvarel.dandan.common.base.bean.ApiResult;

import java.util.List;

/**
 * A page of feeds, paged by cursor.
 */
public class HomeFeedBean extends ApiResult<HomeFeedBean.Data> {

    public static class Data {
        private List<HomeContentModel> feeds;
        private String cursor;
        /**
         * False when the key is absent from the JSON, so a missing key reads as the last page.
         */
        private boolean has_more;

        public List<HomeContentModel> getFeeds() {
            return feeds;
        }

        public String getCursor() {
            return cursor;
        }

        public boolean isHas_more() {
            return has_more;
        }
    }
}
