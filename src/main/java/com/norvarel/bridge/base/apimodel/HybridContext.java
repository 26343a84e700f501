package com.norvarel.bridge.base.apimodel;

import android.app.Activity;
import android.webkit.WebView;

/**
 * What an API handler reaches of the page that calls it: the web view and its screen.
 */
public class HybridContext {
    private final WebView webView;

    public HybridContext(WebView webView) {
        this.webView = webView;
    }

    /** The screen that holds the web view; the web view must have been created with it. */
    public Activity getActivity() {
        return (Activity) webView.getContext();
    }
}
