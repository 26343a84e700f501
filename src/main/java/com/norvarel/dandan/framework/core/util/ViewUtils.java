/*
 * Visibility setters that skip a null view, and an inflate helper for list rows.
 */
package com.norvarel.dandan.framework.core.util;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ViewUtils {

    public static void visible(View view) {
        setVisibility(view, View.VISIBLE);
    }

    public static void invisible(View view) {
        setVisibility(view, View.INVISIBLE);
    }

    public static void gone(View view) {
        setVisibility(view, View.GONE);
    }

    private static void setVisibility(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    /**
     * Uses the parent for layout params but passes attachToRoot false, as a view holder needs; the
     * caller attaches the view.
     */
    public static View inflate(ViewGroup parent, int layoutId) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
    }
}
