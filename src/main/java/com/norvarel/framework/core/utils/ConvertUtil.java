package com.norvarel.framework.core.utils;

public class ConvertUtil {

    /** The value's text as an int, or 0 when it is no integer. */
    public static int toInt(Object value) {
        try {
            return Integer.parseInt(String.valueOf(value).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
