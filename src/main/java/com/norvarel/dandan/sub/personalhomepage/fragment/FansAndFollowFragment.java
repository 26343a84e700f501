/*
 * Shows either the members a user follows or that user's fans, as a pull-to-refresh, load-more
 * list built from cells. The list type and member id come from the fragment arguments. initData
 * works out whether the page belongs to the viewer and starts the first fetch through the
 * presenter. The presenter answers through onListLoaded, showEmptyView, showNetworkError,
 * setItemFollowing and onFollowChanged. The isLoading and isRefreshing flags are shared between
 * the fetch paths and these callbacks, and decide whether a result replaces the rows or is
 * appended. Each cell's listener opens the member's homepage, or follows or unfollows the member;
 * unfollowing asks for confirmation first.
 */
package com.norvarel.dandan.sub.personalhomepage.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.norvarel.dandan.R;
import com.norvarel.dandan.bean.FollowAndFanMembersModel;
import com.norvarel.dandan.common.base.BaseMvpFragment;
import com.norvarel.dandan.common.bizutil.MemberUtils;
import com.norvarel.dandan.common.router.PageRouter;
import com.norvarel.dandan.common.user.bean.UserBaseData;
import com.norvarel.dandan.common.utils.AnalyticsUtils;
import com.norvarel.dandan.common.utils.MsgUtils;
import com.norvarel.dandan.event.EventRegistry;
import com.norvarel.dandan.framework.common.util.StringUtils;
import com.norvarel.dandan.framework.core.util.BundleUtils;
import com.norvarel.dandan.sub.personalhomepage.adapter.FollowAndFanCell;
import com.norvarel.dandan.sub.personalhomepage.adapter.FollowAndFanItem;
import com.norvarel.dandan.sub.personalhomepage.mvp.view.FansAndFollowView;
import com.norvarel.dandan.sub.personalhomepage.presenter.FansAndFollowPresenter;
import com.norvarel.dandan.sub.personalhomepage.router.KolRouter;
import com.norvarel.dandan.utils.ConfigUtils;
import com.norvarel.dandan.utils.DialogUtils;
import com.norvarel.dandan.view.FixBugLinearLayoutManager;
import com.norvarel.dandan.view.PersonalErrCaseView;
import com.norvarel.dandan.view.dialog.ConfirmDialogBuilder;
import com.norvarel.framework.core.utils.JSONUtils;
import com.norvarel.qukan.ui.span.SpanText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.zhangqiang.celladapter.CellAdapter;
import com.zhangqiang.celladapter.cell.Cell;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人页面关注和粉丝列表
 */
public class FansAndFollowFragment extends BaseMvpFragment<FansAndFollowView, FansAndFollowPresenter> implements FansAndFollowView {

    /**
     * Views assigned in bindViews; the refresh layout's spinners are stopped in every result
     * callback.
     */
    SmartRefreshLayout refreshLayout;
    RecyclerView recyclerView;
    private PersonalErrCaseView emptyView;

    // 参数
    private int fansAndFollowType;
    private String memberId = "";

    /**
     * Created in setupViews and null before that, which is why updateFollowState checks it.
     */
    private CellAdapter adapter;
    /**
     * Holds the most recently built confirm dialog; each unfollow tap builds and replaces it.
     */
    private AlertDialog unfollowDialog;
    private boolean isSelf = false;
    /**
     * True from fetchList or onLoadStart until onListLoaded or showNetworkError; while set, a
     * load-more gesture only stops the spinner.
     */
    private boolean isLoading = false;
    /**
     * Set by pull-to-refresh and by the reload-on-miss paths; the next onListLoaded replaces the
     * rows instead of appending and then clears it.
     */
    private boolean isRefreshing = false;

    @Override
    public String getPageName() {
        return null;
    }

    @Override
    public int getLayoutId() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Type 0 means the follow list and 1 the fans list. Missing arguments leave the field
            // at 0, so the follow layout is used. Any value other than 0 picks the fans layout,
            // but fetchList only sends a request for 0 or 1.
            fansAndFollowType = arguments.getInt("dd_fans_and_follow_type");
        }
        if (fansAndFollowType == 0) {
            return R.layout.personal_fragment_follow;
        } else {
            return R.layout.personal_fragment_fans;
        }
    }

    @Override
    protected void registerEvents() {
        EventRegistry.getInstance().register(this);
    }

    @Override
    public void parseArguments(@NonNull Bundle arguments) {
        super.parseArguments(arguments);
        // The member id read here is the one whose list is fetched; initData compares it with the
        // viewer to set isSelf.
        memberId = BundleUtils.getString(arguments, "dd_fans_and_follow_member_id", memberId);
    }

    @Override
    public void bindViews(View v) {
        refreshLayout = v.findViewById(R.id.personal_smart_layout);
        recyclerView = v.findViewById(R.id.fans_and_follow_recycler_view);
        emptyView = v.findViewById(R.id.err_case_view);
    }

    /**
     * Sets isSelf before the first fetch; showEmptyView, refreshMemberCell and updateFollowState
     * read it to choose self-only text and the refresh-on-miss path.
     */
    @Override
    public void initData() {
        isSelf = MemberUtils.isSelf(memberId);
        Log.d("FansAndFollowFragment", "requestData: member_id" + memberId);
        fetchList();
    }

    @Override
    public void setupViews() {
        adapter = new CellAdapter();
        recyclerView.setAdapter(adapter);
        LinearLayoutManager layoutManager = new FixBugLinearLayoutManager(getContext());
        // Auto-measure lets the manager size the list from its children.
        layoutManager.setAutoMeasureEnabled(true);
        recyclerView.setLayoutManager(layoutManager);
        setRefreshListeners();
    }

    private void setRefreshListeners() {
        // Both gestures go through fetchList, so they share the isLoading guard.
        refreshLayout.setOnRefreshListener(this::onRefresh);
        refreshLayout.setOnLoadMoreListener(this::onLoadMore);
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        // Resets the presenter's offset, and sets isRefreshing so that the returned page replaces
        // what is shown instead of being added to it.
        presenter.setOffset("");
        isRefreshing = true;
        fetchList();
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        // A request is already in flight, so this only ends the spinner; otherwise the same page
        // could be requested twice.
        if (isLoading) {
            refreshLayout.finishLoadMore();
        } else {
            fetchList();
        }
    }

    private void fetchList() {
        isLoading = true;
        // For a type other than 0 or 1 no request is sent, yet isLoading stays true.
        if (fansAndFollowType == 0) {
            presenter.loadFollowList(memberId);
        } else if (fansAndFollowType == 1) {
            presenter.loadFansList(memberId);
        }
    }

    @Override
    public void onListLoaded(List<FollowAndFanMembersModel> data) {
        isLoading = false;
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // The first fetch from initData leaves isRefreshing false, so the first page is appended
        // to the empty adapter.
        if (isRefreshing) {
            isRefreshing = false;
            adapter.setDataList(buildItems(data));
        } else {
            adapter.addDataListAtLast(buildItems(data));
        }
        // An earlier error or empty state may have made this view visible.
        emptyView.setVisibility(View.GONE);
    }

    /**
     * Returns null rather than an empty list when data is null or empty.
     */
    private List<Cell> buildItems(List<FollowAndFanMembersModel> data) {
        List<Cell> items = null;
        if (data != null && !data.isEmpty()) {
            items = new ArrayList<>();
            for (FollowAndFanMembersModel itemData : data) {
                FollowAndFanCell item = new FollowAndFanItem(itemData);
                // Each cell gets its own listener, and the cell passes in the member and position
                // on each tap.
                item.setOnMemberActionListener(new FollowAndFanCell.OnMemberActionListener() {
                    @Override
                    public void onItemClick(FollowAndFanMembersModel member, int position) {
                        // Taps on a null member or on the viewer's own row do nothing.
                        if (member == null || MemberUtils.isSelf(member.getMemberId())) {
                            return;
                        }
                        UserBaseData userBaseData = new UserBaseData();
                        userBaseData.setAvatar(member.getAvatar());
                        userBaseData.setMemberId(member.getMemberId());
                        userBaseData.setNickname(member.getNickname());
                        userBaseData.setSex(-1);
                        // A member listed without relation data counts as not followed.
                        if (member.getRelationToVisitor() != null && member.getRelationToVisitor().getFollowing()) {
                            userBaseData.setFollowStatus(1);
                        } else {
                            userBaseData.setFollowStatus(0);
                        }
                        // The homepage receives the member as JSON, with follow status 1 for
                        // followed and 0 otherwise.
                        PageRouter.openUserHomepage(getContext(), JSONUtils.toJson(userBaseData), "", "", 0);
                    }

                    @Override
                    public void onFollowClick(FollowAndFanMembersModel member, int position) {
                        if (presenter == null) {
                            return;
                        }
                        // A member without relation data cannot be followed or unfollowed from
                        // this list.
                        if (member == null || member.getRelationToVisitor() == null) {
                            return;
                        }
                        // A followed member needs confirmation before unfollowing; a member who is
                        // not followed is followed at once.
                        if (member.getRelationToVisitor().getFollowing()) {
                            ConfirmDialogBuilder dialogBuilder = new ConfirmDialogBuilder(getContext());
                            dialogBuilder.setContent("确定不再关注?");
                            dialogBuilder.setConfirmButton("确定", (dialog, which) -> {
                                Log.d("FansAndFollowFragment", "onFollowClick: " + member.toString());
                                // The result comes back through setItemFollowing or
                                // onFollowChanged, which find the cell by member id.
                                presenter.unfollow(position, String.valueOf(member.getMemberId()));
                            });
                            // Cancel runs refreshMemberCell, which refreshes the cell so it shows the
                            // unchanged follow state again.
                            dialogBuilder.setCancelButton("取消", (dialog, which) -> refreshMemberCell(String.valueOf(member.getMemberId())));
                            unfollowDialog = dialogBuilder.create();
                            // Checks that the newly built dialog is not already showing before it
                            // is shown.
                            if (unfollowDialog != null && !unfollowDialog.isShowing()) {
                                DialogUtils.show(unfollowDialog);
                            }
                        } else {
                            presenter.follow(position, String.valueOf(member.getMemberId()));
                        }
                    }
                });
                items.add(item);
            }
        }
        return items;
    }

    @Override
    public void showNetworkError() {
        // Clears the loading state and stops both spinners so that the retry or a later gesture
        // can fetch again.
        isLoading = false;
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();

        SpanText notice = SpanText.builder().append("网络异常，请检查网络连接").build();
        emptyView.setContent(R.drawable.common_icon_error_nonet, notice, "点击重试");
        emptyView.setVisibility(View.VISIBLE);
        MsgUtils.showToast(getContext(), "当前无网络连接，请点击重试");
        // Retry calls fetchList with the current offset and isRefreshing, so it repeats the
        // request that failed. The listener is replaced on each call.
        emptyView.setClickListener(v -> {
            if (v.getId() == R.id.tv_jump) {
                fetchList();
            }
        });
    }

    @Override
    public void showEmptyView() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        SpanText notice;
        // Shows one of four variants. For the follow list, the viewer's own page gets a button to
        // discover people, while another member's page gets plain text. For the fans list, the
        // viewer's own page gets a KOL application button only when ConfigUtils.isKol() is false;
        // a KOL viewer or another member's page gets plain text.
        if (fansAndFollowType == 0) {
            if (isSelf) {
                notice = SpanText.builder().append("您还没有关注好友哦~").append("\n").append("快去发现更多有趣的人~  ").build();
                emptyView.setContent(R.drawable.common_icon_error_nodata, notice, "发现有趣的人");
            } else {
                notice = SpanText.builder().append("Ta还没有关注好友哦~").build();
                emptyView.setContent(R.drawable.common_icon_error_nodata, notice);
            }
        } else if (fansAndFollowType == 1) {
            if (isSelf) {
                if (ConfigUtils.isKol()) {
                    notice = SpanText.builder().append("吸粉还得靠才华~").build();
                    emptyView.setContent(R.drawable.common_icon_error_nodata, notice);
                } else {
                    notice = SpanText.builder().append("吸粉还得靠才华~").append("\n").append("快申请成为KOL博主吧~").build();
                    emptyView.setContent(R.drawable.common_icon_error_nodata, notice, "申请成为KOL");
                }

            } else {
                notice = SpanText.builder().append("Ta还没有粉丝哦~").build();
                emptyView.setContent(R.drawable.common_icon_error_nodata, notice);
            }
        }
        emptyView.setVisibility(View.VISIBLE);

        // The button opens the KOL application on the fans list and the discover tab otherwise. In
        // the variants without button text, setContent hides tv_jump, so there is nothing to tap.
        emptyView.setClickListener(v -> {
            if (v.getId() == R.id.tv_jump) {
                if (fansAndFollowType == 1) {
                    KolRouter.openApplyKol(getContext());
                    AnalyticsUtils.report("/user/fansAndfollow", "apply_kol");
                } else {
                    AnalyticsUtils.report("/user/fansAndfollow", "find_fun_people");
                    PageRouter.openMain(getContext(), "", "find");
                }

            }
        });
    }

    @Override
    public void onLoadStart() {
        // Lets the presenter mark a load as started, so load-more gestures wait for it.
        isLoading = true;
    }

    @Override
    public void onFollowChanged(boolean isFollowing, String memberId) {
        // Called with the member whose follow state the presenter reports as changed.
        updateFollowState(memberId, isFollowing);
    }

    /**
     * Finds the member's cell and redraws it from its own data. When the member is not in the
     * loaded rows and this is the viewer's own follow list, the list reloads from the start
     * instead.
     */
    private void refreshMemberCell(String memberId) {
        int position = findPositionByMemberId(memberId);
        if (position < 0) {
            // 不在当前列表中时刷新自己的关注列表，他人主页不需要更新
            if (fansAndFollowType == 0 && isSelf) {
                presenter.setOffset("");
                // Clears isLoading before fetchList, since a stale true would make later load-more
                // calls skip the request; isRefreshing makes the first page replace the rows.
                isLoading = false;
                isRefreshing = true;
                if (recyclerView != null) {
                    // Scrolls back to the top so that the reloaded first page is what the user
                    // sees.
                    recyclerView.getLayoutManager().scrollToPosition(0);
                }
                fetchList();
            }
            return;
        }
        FollowAndFanCell item = (FollowAndFanCell) adapter.getDataAt(position);
        item.notifyChanged();
    }

    /**
     * Returns early before setupViews has created the adapter. When the member is not loaded and
     * this is the viewer's own follow list, the list reloads from the first page, so a newly
     * followed member can show up. On any other page a miss is ignored.
     */
    private void updateFollowState(String memberId, boolean isFollowing) {
        if (adapter == null) {
            return;
        }
        int position = findPositionByMemberId(memberId);
        if (position < 0) {
            // 关注操作，数据不在当前列表中，刷新列表
            if (fansAndFollowType == 0 && isSelf) {
                presenter.setOffset("");
                isLoading = false;
                isRefreshing = true;
                if (recyclerView != null) {
                    recyclerView.getLayoutManager().scrollToPosition(0);
                }
                fetchList();
            }
            return;
        }
        FollowAndFanCell item = (FollowAndFanCell) adapter.getDataAt(position);
        FollowAndFanMembersModel model = item.getData();
        if (model != null && model.getRelationToVisitor() != null) {
            // Updating the model matters because onFollowClick reads getRelationToVisitor to
            // choose between the unfollow dialog and a direct follow.
            model.getRelationToVisitor().setFollowing(isFollowing);
        }
        // Updates the cell's displayed follow state.
        item.setFollowing(isFollowing);
    }

    private int findPositionByMemberId(String memberId) {
        // Scans the rows in order, so with duplicate ids the first match wins. An empty id always
        // gives -1.
        if (!TextUtils.isEmpty(memberId)) {
            int count = adapter.getDataCount();
            for (int i = 0; i < count; i++) {
                FollowAndFanCell item = (FollowAndFanCell) adapter.getDataAt(i);
                // Ids are compared as strings because getMemberId is passed through
                // String.valueOf; each cell is expected to hold non-null data.
                if (StringUtils.isEqual(memberId, String.valueOf(item.getData().getMemberId()))) {
                    return i;
                }
            }
            return -1;
        } else {
            return -1;
        }

    }

    /**
     * The cell is found by member id when the presenter's result comes, so a list that was
     * refreshed or shortened since the click still updates the right cell.
     */
    @Override
    public void setItemFollowing(boolean isFollowing, String memberId) {
        // A member no longer in the list is ignored; no reload happens here, unlike in
        // updateFollowState.
        int position = findPositionByMemberId(memberId);
        if (position < 0) {
            return;
        }
        FollowAndFanCell item = (FollowAndFanCell) adapter.getDataAt(position);
        // Hands the outcome to the cell, which updates its own follow display.
        item.onFollowResult(isFollowing);
    }
}
