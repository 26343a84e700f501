package com.norvarel.framework.core.utils;

import android.content.pm.PackageManager;

import com.norvarel.framework.core.common.App;

public class AppUtil {

    /** The manifest's versionName, or "" when the package cannot be read. */
    public static String getVersionName() {
        App app = App.get();
        try {
            return app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
