/*
 * Writes debug messages, or a throwable's stack trace, to the Android log under PlatformLog.
 */
package com.norvarel.platform.log;

import android.util.Log;

public class PlatformLog {
    private static final String TAG = "PlatformLog";

    public static void debug(String text, String value) {
        Log.d(TAG, text + value);
    }

    public static void debug(Throwable e) {
        Log.d(TAG, "", e);
    }
}
