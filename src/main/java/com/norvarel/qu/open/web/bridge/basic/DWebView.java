package com.norvarel.qu.open.web.bridge.basic;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import com.norvarel.bridge.base.apimodel.HybridContext;

/**
 * Web view that exposes Java objects to page scripts, each under a namespace.
 */
public class DWebView extends WebView {
    /** Namespace of objects added without one. */
    public static final String DEFAULT_NAMESPACE = "bridge";

    private final HybridContext hybridContext = new HybridContext(this);

    public DWebView(Context context) {
        super(context);
    }

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Page scripts reach the object's {@code @JavascriptInterface} methods as
     * {@code window.<namespace>}; a null namespace means {@link #DEFAULT_NAMESPACE}.
     */
    public void addJavascriptObject(Object object, String namespace) {
        addJavascriptInterface(object, namespace == null ? DEFAULT_NAMESPACE : namespace);
    }

    public HybridContext getHybridContext() {
        return hybridContext;
    }
}
