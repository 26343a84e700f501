package com.norvarel.dandan.sub.personalhomepage.presenter;

import android.text.TextUtils;

import com.norvarel.dandan.bean.FollowAndFanMembersModel;
import com.norvarel.dandan.common.api.ApiClient;
import com.norvarel.dandan.common.base.BasePresenter;
import com.norvarel.dandan.common.base.bean.ApiResult;
import com.norvarel.dandan.common.feed.event.follow.FollowChangeEvent;
import com.norvarel.dandan.common.utils.MsgUtils;
import com.norvarel.dandan.sub.personalhomepage.mvp.view.FansAndFollowView;
import com.norvarel.framework.core.common.App;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

/**
 * Loads a member's follow or fans list page by page, by offset, and follows or unfollows members.
 */
public class FansAndFollowPresenter extends BasePresenter<FansAndFollowView> {
    private String offset = "";

    public void setOffset(String offset) {
        this.offset = offset;
    }

    public void loadFollowList(String memberId) {
        load(ApiClient.get().follows(memberId, offset));
    }

    public void loadFansList(String memberId) {
        load(ApiClient.get().fans(memberId, offset));
    }

    /**
     * An empty first page shows the empty view.
     */
    private void load(Observable<ApiResult<FollowAndFanMembersModel.Page>> call) {
        final boolean firstPage = TextUtils.isEmpty(offset);
        getView().onLoadStart();
        request(call, new Consumer<FollowAndFanMembersModel.Page>() {
            @Override
            public void accept(FollowAndFanMembersModel.Page page) {
                offset = page.getOffset();
                if (firstPage && (page.getList() == null || page.getList().isEmpty())) {
                    getView().showEmptyView();
                } else {
                    getView().onListLoaded(page.getList());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) {
                getView().showNetworkError();
            }
        });
    }

    /**
     * The clicked position is not kept: the list may change before the result comes, so the view
     * finds the row again by member id.
     */
    public void follow(int position, String memberId) {
        setFollowing(memberId, true);
    }

    public void unfollow(int position, String memberId) {
        setFollowing(memberId, false);
    }

    /**
     * A change that the backend took shows in the row and reaches the other screens.
     */
    private void setFollowing(final String memberId, final boolean following) {
        request(following ? ApiClient.get().followMember(memberId) : ApiClient.get().unfollowMember(memberId), new Consumer<Object>() {
            @Override
            public void accept(Object data) {
                getView().setItemFollowing(following, memberId);
                FollowChangeEvent.post(memberId, following);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) {
                MsgUtils.showToast(App.get(), messageOf(e));
            }
        });
    }
}
