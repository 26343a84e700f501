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
     * The manager must already hold its web view, because the context is read from it here.
     */
    public BaseWebChromeClientWrapper(BaseWebViewManager baseWebViewManager) {
        this.wm = baseWebViewManager;
        context = this.wm.getWebView().getContext();
    }

    public BaseWebChromeClientWrapper() {
        this.wm = new BaseWebViewManager();
        context = this.wm.getWebView().getContext();
    }

    @Override
    public boolean onJsAlert(WebView webView, String s, String s1, JsResult jsResult) {
        ToastUtil.show(s1);
        jsResult.confirm();
        return true;
    }

    @Override
    public void onReceivedTitle(WebView webView, String s) {
        super.onReceivedTitle(webView, s);
    }

    @Override
    public void onProgressChanged(WebView webView, int i) {
        super.onProgressChanged(webView, i);
    }

}
