package com.zhangqiang.visiblehelper;

/**
 * Stand-in for the visibility helper library's listener (its short name).
 */
public interface c {
    void a(boolean visible);
}
