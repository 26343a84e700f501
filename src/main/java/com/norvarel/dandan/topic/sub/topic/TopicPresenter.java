/*
 * Loads a topic page for its view in two ways: with a cursor, just the next feed page; without
 * one, the topic detail and then its first feed page, handed over together. Both ways use one
 * error handler. toggleFollow flips the follow state on the backend and reports the new one.
 */
package com.norvarel.dandan.topic.sub.topic;

import android.text.TextUtils;

import com.norvarel.dandan.common.api.ApiClient;
import com.norvarel.dandan.common.api.ApiService;
import com.norvarel.dandan.common.base.BasePresenter;
import com.norvarel.dandan.common.base.bean.ApiException;
import com.norvarel.dandan.common.feed.bean.HomeFeedBean;
import com.norvarel.dandan.topic.sub.main.data.bean.TopicDetailBean;

import io.reactivex.functions.Consumer;

public class TopicPresenter extends BasePresenter<TopicContract.TopicView> {

    /**
     * Without a cursor, loads the topic with the first page of its feeds, which replaces the
     * list; with one, the next page.
     */
    public void loadData(String cursor, String scene, String memberId, final String topicId) {
        final ApiService api = ApiClient.get();
        Consumer<Throwable> onError = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) {
                // An ApiException carries the backend's message, which is shown; any other failure
                // gets the default error.
                if (e instanceof ApiException) {
                    getView().showLoadError(e.getMessage());
                } else {
                    getView().showDefaultError();
                }
            }
        };
        if (!TextUtils.isEmpty(cursor)) {
            request(api.topicFeeds(topicId, cursor), new Consumer<HomeFeedBean.Data>() {
                @Override
                public void accept(HomeFeedBean.Data data) {
                    getView().showFeeds(false, data);
                }
            }, onError);
            return;
        }
        // The feeds are asked for only after the detail arrives, so the view gets both at once; if
        // either request fails, onError fires and nothing is shown.
        request(api.topicDetail(topicId), new Consumer<TopicDetailBean.Data>() {
            @Override
            public void accept(final TopicDetailBean.Data detail) {
                // An empty cursor asks for the first feed page.
                request(api.topicFeeds(topicId, ""), new Consumer<HomeFeedBean.Data>() {
                    @Override
                    public void accept(HomeFeedBean.Data feeds) {
                        getView().showTopicDetail(true, detail, feeds);
                    }
                }, onError);
            }
        }, onError);
    }

    /**
     * Follows the topic when it is not followed, else unfollows it.
     */
    public void toggleFollow(final boolean isFollowing, String topicId) {
        ApiService api = ApiClient.get();
        request(isFollowing ? api.unfollowTopic(topicId) : api.followTopic(topicId), new Consumer<Object>() {
            @Override
            public void accept(Object data) {
                // Reports the opposite of the state passed in: called with true, it unfollows and
                // reports false.
                getView().onFollowStateChanged(!isFollowing);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) {
                getView().showMessage(messageOf(e));
            }
        });
    }
}
