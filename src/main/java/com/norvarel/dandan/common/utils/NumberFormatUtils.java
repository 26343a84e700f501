package com.norvarel.dandan.common.utils;

import java.util.Locale;

public class NumberFormatUtils {

    /**
     * Counts from ten thousand on in units of 万 with one decimal: 12345 gives "1.2万".
     */
    public static String format(long count) {
        if (count < 10000) {
            return String.valueOf(count);
        }
        return String.format(Locale.US, "%.1f万", count / 10000.0);
    }
}
