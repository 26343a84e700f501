/*
 * Gson model of the topic/list answer: an ApiResult whose data holds one page of topics, the
 * cursor for the next call and whether more pages exist. The field names are the JSON keys
 * themselves, with no SerializedName, so renaming a field stops it being parsed.
 */
package com.norvarel.dandan.bean;

import com.norvarel.dandan.common.base.bean.ApiResult;

import java.util.List;

/**
 * A page of topics, paged by cursor.
 */
public class TopicsBean extends ApiResult<TopicsBean.Data> {

    public static class Data {
        private List<Topic> topics;
        /**
         * Sent back as the cursor query of the next topics call.
         */
        private String cursor;
        private boolean has_more;

        public List<Topic> getTopics() {
            return topics;
        }

        public String getCursor() {
            return cursor;
        }

        public boolean isHas_more() {
            return has_more;
        }

        public static class Topic {
            private String id;
            private String name;
            private String cover;
            /**
             * Counts are longs and read as 0 when the key is absent from the JSON.
             */
            private long participate_num;
            private long view_num;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getCover() {
                return cover;
            }

            public long getParticipate_num() {
                return participate_num;
            }

            public long getView_num() {
                return view_num;
            }
        }
    }
}
