/*
 * Reads a string from a bundle that may be null, giving defaultValue for a null bundle or a
 * missing key.
 */
package com.norvarel.dandan.framework.core.util;

import android.os.Bundle;

public class BundleUtils {

    public static String getString(Bundle bundle, String key, String defaultValue) {
        return bundle == null ? defaultValue : bundle.getString(key, defaultValue);
    }
}
