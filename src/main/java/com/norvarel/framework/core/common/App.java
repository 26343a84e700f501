package com.norvarel.framework.core.common;

import android.app.Application;

import com.norvarel.framework.router.AppExtends;

/**
 * The app's Application: keeps itself for code without a context and runs the app's setup.
 */
public class App extends Application {
    private static App instance;

    public static App get() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        AppExtends.init();
    }
}
