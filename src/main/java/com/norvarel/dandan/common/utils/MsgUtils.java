/*
 * Shows short toasts.
 */
package com.norvarel.dandan.common.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

public class MsgUtils {

    public static void showToast(Context context, String msg) {
        // A null context or an empty message shows nothing instead of throwing.
        if (context != null && !TextUtils.isEmpty(msg)) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
    }
}
