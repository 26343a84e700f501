package com.norvarel.dandan.sub.personalhomepage.mvp.view;

import com.norvarel.dandan.bean.FollowAndFanMembersModel;

import java.util.List;

public interface FansAndFollowView {

    void onListLoaded(List<FollowAndFanMembersModel> data);

    void showNetworkError();

    void showEmptyView();

    void onLoadStart();

    /**
     * A follow change of any screen, told by EventRegistry to registered screens.
     */
    void onFollowChanged(boolean isFollowing, String memberId);

    void setItemFollowing(boolean isFollowing, String memberId);
}
