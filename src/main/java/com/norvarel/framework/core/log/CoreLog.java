/*
 * Writes debug messages to the Android log under the tag CoreLog.
 */
package com.norvarel.framework.core.log;

import android.util.Log;

public class CoreLog {

    public static void debug(String text) {
        Log.d("CoreLog", text);
    }
}
