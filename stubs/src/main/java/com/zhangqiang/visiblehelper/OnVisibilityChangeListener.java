package com.zhangqiang.visiblehelper;

/**
 * Stand-in for the visibility helper library's listener.
 */
public interface OnVisibilityChangeListener {
    void onVisibilityChange(boolean visible);
}
