/*
 * String helpers that accept null: isEqual is true for two nulls, and nullToEmpty turns null into
 * an empty string.
 */
package com.norvarel.dandan.framework.common.util;

import android.text.TextUtils;

public class StringUtils {

    public static boolean isEqual(String a, String b) {
        return TextUtils.equals(a, b);
    }

    public static String nullToEmpty(String s) {
        return s == null ? "" : s;
    }
}
