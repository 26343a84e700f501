package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

/**
 * Stand-in for the pull-to-refresh library's layout: pulling its content down refreshes;
 * scrolling its list to the end, or pulling it up while it is at its end (also when it cannot
 * scroll at all), loads more.
 */
public class SmartRefreshLayout extends SwipeRefreshLayout implements RefreshLayout {
    private com.scwang.smartrefresh.layout.listener.OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean loadMoreEnabled;
    private boolean loadMoreSetByHand;
    private boolean loadingMore;
    private RecyclerView list;
    private float downY;
    private boolean pulledUp;

    public SmartRefreshLayout(@NonNull Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (refreshListener != null) {
                    refreshListener.onRefresh(SmartRefreshLayout.this);
                }
            }
        });
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child instanceof RecyclerView) {
            list = (RecyclerView) child;
            list.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                        loadMore();
                    }
                }
            });
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean handled = super.dispatchTouchEvent(ev);
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            pulledUp = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !pulledUp && list != null
                && downY - ev.getY() > ViewConfiguration.get(getContext()).getScaledTouchSlop()
                && !list.canScrollVertically(1)) {
            pulledUp = true;
            loadMore();
        }
        return handled;
    }

    private void loadMore() {
        if (loadMoreEnabled && !loadingMore && !isRefreshing() && loadMoreListener != null) {
            loadingMore = true;
            loadMoreListener.onLoadMore(this);
        }
    }

    public void setOnRefreshListener(com.scwang.smartrefresh.layout.listener.OnRefreshListener listener) {
        refreshListener = listener;
    }

    /** Sets the load-more listener, which enables load-more unless it was set by hand. */
    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        loadMoreEnabled = loadMoreEnabled || !loadMoreSetByHand;
    }

    /** Enables pull-to-refresh. */
    public void setEnableRefresh(boolean enabled) {
        setEnabled(enabled);
    }

    /** Enables load-more. */
    public void setEnableLoadMore(boolean enabled) {
        loadMoreEnabled = enabled;
        loadMoreSetByHand = true;
    }

    /** Refreshes as if the user had pulled. */
    public void autoRefresh() {
        // Calls the listener at once within this call; the real library first animates its header
        // open and calls the listener afterwards.
        setRefreshing(true);
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
    }

    /** Finishes the refresh indicator. */
    public void finishRefresh() {
        setRefreshing(false);
    }

    /** Finishes the load-more indicator. */
    @Override
    public void finishLoadMore() {
        // Only clears the flag that blocks another load-more; the real library also closes its
        // footer, and this stub has none.
        loadingMore = false;
    }
}
