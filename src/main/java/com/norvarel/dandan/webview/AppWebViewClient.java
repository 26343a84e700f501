/*
 * Gives the base web view client the request parameters of pages, built from the URL alone.
 */
package com.norvarel.dandan.webview;

import com.norvarel.qu.open.web.base.BaseUrlParams;
import com.norvarel.qu.open.web.base.BaseWebViewClientWrapper;
import com.norvarel.qu.open.web.base.BaseWebViewManager;

public class AppWebViewClient extends BaseWebViewClientWrapper {

    public AppWebViewClient(BaseWebViewManager wm) {
        super(wm);
    }

    /** The parameters of the page now shown. */
    @Override
    protected BaseUrlParams getRequestParams() {
        // Goes through the manager to its web view to get the URL.
        return parseRequestParams(wm.getWebView().getUrl());
    }

    @Override
    protected BaseUrlParams parseRequestParams(String url) {
        // Only url is filled, and every other field keeps its default.
        AppUrlParams params = new AppUrlParams();
        params.url = url;
        return params;
    }
}
