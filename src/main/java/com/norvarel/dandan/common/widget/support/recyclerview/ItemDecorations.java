package com.norvarel.dandan.common.widget.support.recyclerview;

import android.support.v7.widget.RecyclerView;

public class ItemDecorations {

    /** The same spacing between the items of a list or grid. */
    public static RecyclerView.ItemDecoration spacing(int spacing) {
        return new GridSpacingItemDecoration(spacing);
    }
}
