/*
 * Base Chrome client that shows page alerts as toasts instead of dialogs and passes title and
 * progress updates on unchanged, for subclasses to extend. It reads its Context from the manager's
 * WebView when it is built.
 */
package com.norvarel.qu.open.web.base;

import android.content.Context;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.norvarel.framework.core.utils.ToastUtil;

public class BaseWebChromeClientWrapper extends WebChromeClient {

    protected BaseWebViewManager wm;
    protected Context context;


    /**
     * The manager must already be bound to a WebView through init, because the context is read
     * from it here.
     */
    public BaseWebChromeClientWrapper(BaseWebViewManager baseWebViewManager) {
        this.wm = baseWebViewManager;
        context = this.wm.getWebView().getContext();
    }

    public BaseWebChromeClientWrapper() {
        this.wm = new BaseWebViewManager();
        context = this.wm.getWebView().getContext();
    }

    /**
     * Confirming the result unblocks the page's alert call, and returning true tells the WebView
     * the alert is handled, so it shows no dialog of its own.
     */
    @Override
    public boolean onJsAlert(WebView webView, String url, String message, JsResult result) {
        ToastUtil.show(message);
        result.confirm();
        return true;
    }

    @Override
    public void onReceivedTitle(WebView webView, String title) {
        super.onReceivedTitle(webView, title);
    }

    @Override
    public void onProgressChanged(WebView webView, int newProgress) {
        super.onProgressChanged(webView, newProgress);
    }

}
