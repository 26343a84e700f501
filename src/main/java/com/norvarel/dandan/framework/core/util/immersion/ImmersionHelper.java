package com.norvarel.dandan.framework.core.util.immersion;

import android.view.View;

public class ImmersionHelper {

    /**
     * Moves a view that is laid out under the status bar down by the status bar's height.
     */
    public static void fitsStatusBar(View view) {
        int id = view.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int height = id > 0 ? view.getResources().getDimensionPixelSize(id) : 0;
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + height, view.getPaddingRight(), view.getPaddingBottom());
        if (view.getLayoutParams() != null && view.getLayoutParams().height > 0) {
            view.getLayoutParams().height += height;
        }
    }
}
