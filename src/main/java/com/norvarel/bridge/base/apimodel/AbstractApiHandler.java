package com.norvarel.bridge.base.apimodel;

/**
 * An object whose {@code @JavascriptInterface} methods page scripts call; the web view that adds it
 * sets its hybrid context.
 */
public abstract class AbstractApiHandler {
    private HybridContext hybridContext;

    public void setHybridContext(HybridContext hybridContext) {
        this.hybridContext = hybridContext;
    }

    public HybridContext getHybridContext() {
        return hybridContext;
    }
}
