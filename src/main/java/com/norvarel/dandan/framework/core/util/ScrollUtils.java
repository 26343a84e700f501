package com.norvarel.dandan.framework.core.util;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

public class ScrollUtils {

    /**
     * How far a list is scrolled from its top, in pixels; 0 at the top or when it is empty.
     */
    public static int getScrollOffset(LinearLayoutManager layoutManager) {
        int position = layoutManager.findFirstVisibleItemPosition();
        View first = layoutManager.findViewByPosition(position);
        if (first == null) {
            return 0;
        }
        return position * first.getHeight() - layoutManager.getDecoratedTop(first) + layoutManager.getPaddingTop();
    }
}
