package com.norvarel.dandan.sub.personalhomepage.presenter;

import android.text.TextUtils;

import com.norvarel.dandan.common.api.ApiClient;
import com.norvarel.dandan.common.base.BasePresenter;
import com.norvarel.dandan.common.feed.bean.HomeFeedBean;
import com.norvarel.dandan.sub.personalhomepage.contract.view.PostSceneView;

import io.reactivex.functions.Consumer;

public class PostScenePresenter extends BasePresenter<PostSceneView> {

    /**
     * A page of the member's feeds of the scene. A page asked for without a cursor is a first
     * page, whether it is the first load or a refresh, and replaces the list.
     */
    public void fetchFeeds(boolean isFirst, final String cursor, String scene, String memberId) {
        request(ApiClient.get().memberFeeds(memberId, scene, cursor), new Consumer<HomeFeedBean.Data>() {
            @Override
            public void accept(HomeFeedBean.Data data) {
                getView().onFeedLoaded(TextUtils.isEmpty(cursor), data);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) {
                getView().onLoadError();
            }
        });
    }
}
