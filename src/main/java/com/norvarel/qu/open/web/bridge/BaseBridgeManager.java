package com.norvarel.qu.open.web.bridge;

import com.norvarel.qu.open.web.base.BaseWebView;

/**
 * Adds the app's API handlers to a web view for its page scripts.
 */
public class BaseBridgeManager {
    private final Object[] handlers;
    private BaseWebView webView;

    public BaseBridgeManager(Object... handlers) {
        this.handlers = handlers;
    }

    public void setWebView(BaseWebView webView) {
        this.webView = webView;
    }

    /** Adds every handler under the default namespace. */
    public void addJavascriptObject() {
        for (Object handler : handlers) {
            webView.addJavascriptObject(handler);
        }
    }

    public void recycle() {
        webView = null;
    }
}
