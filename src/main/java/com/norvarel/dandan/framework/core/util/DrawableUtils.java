/*
 * Tints a drawable with a single color; a null drawable gives null.
 */
package com.norvarel.dandan.framework.core.util;

import android.graphics.drawable.Drawable;
import android.support.v4.graphics.drawable.DrawableCompat;

public class DrawableUtils {

    public static Drawable tint(Drawable drawable, int color) {
        if (drawable == null) {
            return null;
        }
        // mutate comes first so the tint doesn't spread to other drawables sharing the same state.
        // Callers must use the returned wrapper.
        Drawable wrapped = DrawableCompat.wrap(drawable.mutate());
        DrawableCompat.setTint(wrapped, color);
        return wrapped;
    }
}
