package com.norvarel.dandan.sub.personalhomepage.presenter;

import android.text.TextUtils;

import com.norvarel.dandan.bean.TopicsBean;
import com.norvarel.dandan.common.api.ApiClient;
import com.norvarel.dandan.common.base.BasePresenter;
import com.norvarel.dandan.sub.personalhomepage.contract.topics.TopicsView;

import io.reactivex.functions.Consumer;

public class TopicsPresenter extends BasePresenter<TopicsView> {

    /**
     * A page of the topics of the scene ("discover" for all) for the member; no cursor asks for
     * the first.
     */
    public void loadTopics(final String cursor, String scene, String memberId) {
        request(ApiClient.get().topics(scene, memberId, cursor), new Consumer<TopicsBean.Data>() {
            @Override
            public void accept(TopicsBean.Data data) {
                getView().onTopicsLoaded(TextUtils.isEmpty(cursor), data);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) {
                getView().onTopicsLoadFailed();
            }
        });
    }
}
