/*
 * Writes the router's error messages, with a throwable's stack trace when one is given, to
 * Android's log under one tag.
 */
package com.norvarel.framework.router.util;

import android.util.Log;

public class RLog {
    private static final String TAG = "Router";

    public static void e(String msg) {
        Log.e(TAG, msg);
    }

    public static void e(String msg, Throwable t) {
        Log.e(TAG, msg, t);
    }
}
