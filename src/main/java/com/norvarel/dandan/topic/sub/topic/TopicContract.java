package com.norvarel.dandan.topic.sub.topic;

import android.support.annotation.NonNull;

import com.norvarel.dandan.common.feed.bean.HomeFeedBean;
import com.norvarel.dandan.common.page.contract.PageCallbacks;
import com.norvarel.dandan.topic.sub.main.data.bean.TopicDetailBean;

public interface TopicContract {

    interface TopicView extends PageCallbacks {

        /**
         * The topic and the first page of its feeds, which replace what is shown when isFirstPage.
         */
        void showTopicDetail(boolean isFirstPage, @NonNull TopicDetailBean.Data data, @NonNull HomeFeedBean.Data feedData);

        /** A further page of feeds, added to what is shown unless isFirstPage. */
        void showFeeds(boolean isFirstPage, @NonNull HomeFeedBean.Data data);

        void showLoadError(String msg);

        void showDefaultError();

        void onFollowStateChanged(boolean followed);

        void showMessage(String msg);
    }
}
