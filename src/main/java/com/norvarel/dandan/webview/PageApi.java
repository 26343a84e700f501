package com.norvarel.dandan.webview;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import com.norvarel.bridge.base.apimodel.AbstractApiHandler;
import com.norvarel.framework.core.utils.ToastUtil;

/**
 * What page scripts may ask of the screen: {@code bridge.close()} and {@code bridge.toast(text)}.
 * Scripts call in on a background thread, so the work is handed to the main thread.
 */
public class PageApi extends AbstractApiHandler {

    @JavascriptInterface
    public void close() {
        final Activity activity = getHybridContext().getActivity();
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.finish();
            }
        });
    }

    @JavascriptInterface
    public void toast(final String text) {
        getHybridContext().getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtil.show(text);
            }
        });
    }
}
