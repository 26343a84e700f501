package com.scwang.smartrefresh.layout.api;

/**
 * Stand-in for the pull-to-refresh library's layout interface, as its listeners receive it.
 */
public interface RefreshLayout {
    /** Finishes the load-more indicator. */
    void finishLoadMore();
}
