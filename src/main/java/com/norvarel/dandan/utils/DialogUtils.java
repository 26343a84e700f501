/*
 * Shows a dialog only when the Activity behind its context is not finishing; that Activity is
 * found by unwrapping the dialog's context.
 */
package com.norvarel.dandan.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;

public class DialogUtils {

    /**
     * Shows the dialog unless its screen is closing.
     */
    public static void show(Dialog dialog) {
        Context context = dialog.getContext();
        // Wrappers such as a theme wrapper are peeled off until an Activity, or a context that
        // wraps nothing further, is reached.
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (!(context instanceof Activity) || !((Activity) context).isFinishing()) {
            dialog.show();
        }
    }
}
