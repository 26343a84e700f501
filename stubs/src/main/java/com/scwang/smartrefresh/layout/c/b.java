package com.scwang.smartrefresh.layout.c;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Stand-in for the pull-to-refresh library's load-more listener (its short name).
 */
public interface b {
    void a(@NonNull RefreshLayout refreshLayout);
}
