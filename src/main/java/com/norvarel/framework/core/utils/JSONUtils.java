/*
 * Converts objects to and from JSON through one shared Gson instance.
 */
package com.norvarel.framework.core.utils;

import com.google.gson.Gson;

public class JSONUtils {
    /**
     * Gson is thread-safe, so this single static instance serves every caller.
     */
    private static final Gson GSON = new Gson();

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> cls) {
        return GSON.fromJson(json, cls);
    }
}
