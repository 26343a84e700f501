/*
 * Lists topics of the discover scene through TopicsPresenter, with no member id. The first load
 * and each refresh ask with an empty cursor, which the presenter turns into isFirst, so that page
 * replaces the list. Load more passes the cursor kept from the last page, and that page is
 * appended. The has_more flag of each page turns load more on or off.
 */
package com.norvarel.dandan.topic.sub.main;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.norvarel.dandan.bean.TopicsBean;
import com.norvarel.dandan.common.base.BaseMvpFragment;
import com.norvarel.dandan.common.utils.MsgUtils;
import com.norvarel.dandan.framework.common.util.CollectionUtils;
import com.norvarel.dandan.framework.core.util.ActivityHelper;
import com.norvarel.dandan.sub.personalhomepage.adapter.TopicsAdapter;
import com.norvarel.dandan.sub.personalhomepage.contract.topics.TopicsView;
import com.norvarel.dandan.sub.personalhomepage.presenter.TopicsPresenter;
import com.norvarel.dandan.topic.R;
import com.norvarel.dandan.topic.sub.topic.TopicActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * The discover page: every topic, a tap opens its topic page.
 */
public class DiscoverFragment extends BaseMvpFragment<TopicsView, TopicsPresenter> implements TopicsView {
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private TopicsAdapter adapter;
    /**
     * Null until the first page arrives, then each page's cursor.
     */
    private String cursor;

    @Override
    public int getLayoutId() {
        return R.layout.post_scene_fragment_feed;
    }

    @Override
    public void bindViews(View view) {
        refreshLayout = view.findViewById(R.id.taskcenter_swipe);
        recyclerView = view.findViewById(R.id.taskcenter_rv);
        // The layout's progress, error and empty views are hidden for good; this screen reports
        // failures by toast only.
        view.findViewById(R.id.view_progress).setVisibility(View.GONE);
        view.findViewById(R.id.view_network_error).setVisibility(View.GONE);
        view.findViewById(R.id.view_empty).setVisibility(View.GONE);
    }

    @Override
    public void setupViews() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new TopicsAdapter(CollectionUtils.<TopicsBean.Data.Topic>newArrayList());
        adapter.setOnTopicClickListener(new TopicsAdapter.OnTopicClickListener() {
            @Override
            public void onTopicClick(TopicsBean.Data.Topic topic) {
                Bundle bundle = new Bundle();
                bundle.putString("topic_id", topic.getId());
                bundle.putString("mSource", "discover");
                ActivityHelper.startActivity(getContext(), TopicActivity.class, bundle);
            }
        });
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                // An empty cursor makes the page arrive as first, replacing the list.
                presenter.loadTopics("", "discover", "");
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {
                // A null cursor, before any page has come, counts as empty in the presenter, so
                // such a page also replaces the list.
                presenter.loadTopics(cursor, "discover", "");
            }
        });
    }

    @Override
    public void initData() {
        presenter.loadTopics("", "discover", "");
    }

    @Override
    public void onTopicsLoaded(boolean isFirst, @NonNull TopicsBean.Data data) {
        // Both are finished because the callback does not know whether a refresh or a load more
        // started the request.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (isFirst) {
            adapter.setNewData(data.getTopics());
        } else {
            adapter.addData(data.getTopics());
        }
        cursor = data.getCursor();
        // A last page turns load more off; the next refresh result turns it back on if that page
        // has more.
        refreshLayout.setEnableLoadMore(data.isHas_more());
    }

    @Override
    public void onTopicsLoadFailed() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // A failure keeps the shown list and cursor, so a new pull retries from the same place.
        MsgUtils.showToast(getContext(), "网络异常，请检查网络连接");
    }
}
