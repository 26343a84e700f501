/*
 * Gson model of a topic's detail: Data is the payload of the ApiResult wrapper, and SerializedName
 * maps the backend's snake_case keys onto the fields.
 */
package com.norvarel.dandan.topic.sub.main.data.bean;

import com.google.gson.annotations.SerializedName;
import com.norvarel.dandan.common.base.bean.ApiResult;

/**
 * A topic's detail, with whether the user follows it.
 */
public class TopicDetailBean extends ApiResult<TopicDetailBean.Data> {

    public static class Data {
        private String title;
        private String cover;
        private String desc;
        /**
         * Counts are long values; a key missing from the response leaves 0.
         */
        @SerializedName("participate_num")
        private long participateNum;
        @SerializedName("view_num")
        private long viewNum;
        @SerializedName("is_following")
        private boolean isFollowing;

        public String getTitle() {
            return title;
        }

        public String getCover() {
            return cover;
        }

        public String getDesc() {
            return desc;
        }

        public long getParticipateNum() {
            return participateNum;
        }

        public long getViewNum() {
            return viewNum;
        }

        public boolean isIsFollowing() {
            return isFollowing;
        }

        /**
         * The only setter, so the follow state can be changed in place while the other fields stay
         * as parsed.
         */
        public void setIsFollowing(boolean isFollowing) {
            this.isFollowing = isFollowing;
        }
    }
}
