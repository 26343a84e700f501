package com.norvarel.dandan.sub.personalhomepage.presenter;

import com.norvarel.dandan.common.api.ApiClient;
import com.norvarel.dandan.common.base.BasePresenter;
import com.norvarel.dandan.common.feed.bean.HomeFeedBean;
import com.norvarel.dandan.sub.personalhomepage.contract.view.PostSceneView;

import io.reactivex.functions.Consumer;

public class PostScenePresenter extends BasePresenter<PostSceneView> {

    /**
     * A page of the member's feeds of the scene. A first page, the first load or a refresh,
     * replaces the list.
     */
    public void fetchFeeds(final boolean isFirst, String cursor, String scene, String memberId) {
        request(ApiClient.get().memberFeeds(memberId, scene, cursor), new Consumer<HomeFeedBean.Data>() {
            @Override
            public void accept(HomeFeedBean.Data data) {
                getView().onFeedLoaded(isFirst, data);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) {
                getView().onLoadError();
            }
        });
    }
}
