package com.norvarel.dandan.common.base;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.norvarel.dandan.common.screenshot.report.ScreenshotReportable;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

/**
 * Base screen: sets the layout, then lets the screen build its views before it loads its data.
 * While it is in front, a screenshot of it is reported by its visible page.
 */
public abstract class BaseActivity extends RxAppCompatActivity {
    private Activity.ScreenCaptureCallback screenCaptureCallback;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onPrepare();
        setContentView(getLayoutResId());
        initToolBar();
        initViews();
        initData();
        configViews();
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            screenCaptureCallback = this::onScreenshot;
            registerScreenCaptureCallback(getMainExecutor(), screenCaptureCallback);
        }
    }

    @Override
    protected void onStop() {
        if (screenCaptureCallback != null) {
            unregisterScreenCaptureCallback(screenCaptureCallback);
            screenCaptureCallback = null;
        }
        super.onStop();
    }

    /**
     * Asks the page that the user sees, if it reports screenshots, to report what it shows.
     */
    private void onScreenshot() {
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ScreenshotReportable && fragment.isVisible() && fragment.getUserVisibleHint()) {
                ((ScreenshotReportable) fragment).reportScreenshotEvent();
            }
        }
    }

    protected void onPrepare() {
    }

    public abstract int getLayoutResId();

    public void initToolBar() {
    }

    public void initViews() {
    }

    public void initData() {
    }

    public void configViews() {
    }
}
