/*
 * Reports collapse changes of a collapsing toolbar layout by listening to the offsets of its
 * AppBarLayout parent. The offset listener is hooked up when the view attaches. It calls the
 * screen's listener the first time and then only when the collapsed state differs from the last
 * one reported.
 */
package com.norvarel.dandan.common.widget.support.design;

import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.util.AttributeSet;

/**
 * A collapsing toolbar layout that tells its listener when it collapses or expands.
 */
public class CollapsingToolbarLayoutExt extends CollapsingToolbarLayout {
    private OnStateChangeListener listener;
    /**
     * Boxed so that null can mean nothing has been reported yet.
     */
    private Boolean collapsed;

    public CollapsingToolbarLayoutExt(Context context) {
        super(context);
    }

    public CollapsingToolbarLayoutExt(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnStateChangeListener(OnStateChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Only an AppBarLayout parent supplies offsets; with any other parent the listener is
        // never called.
        if (getParent() instanceof AppBarLayout) {
            ((AppBarLayout) getParent()).addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
                @Override
                public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                    int range = appBarLayout.getTotalScrollRange();
                    // Collapsed once the bar has scrolled its whole range: with range 300, offset
                    // -300 counts as collapsed and -299 does not. A range of 0 never counts as
                    // collapsed.
                    boolean isCollapsed = range > 0 && -verticalOffset >= range;
                    if (listener != null && (collapsed == null || collapsed != isCollapsed)) {
                        collapsed = isCollapsed;
                        // isCollapsing is true for a partly scrolled bar that is not collapsed.
                        // Calls happen only when the collapsed state flips, so that case shows up
                        // mainly when leaving the collapsed state.
                        listener.onStateChange(isCollapsed, verticalOffset != 0 && !isCollapsed);
                    }
                }
            });
        }
    }

    public interface OnStateChangeListener {
        void onStateChange(boolean isCollapsed, boolean isCollapsing);
    }
}
