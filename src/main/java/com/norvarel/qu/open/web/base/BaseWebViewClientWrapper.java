/*
 * Base WebViewClient that logs page start, page finish and history updates and otherwise keeps the
 * default WebView behaviour for loading, request interception and errors. The one handler it
 * changes is the SSL error callback, which cancels the load. Subclasses must say how request
 * parameters are parsed from a URL and returned, and can use injectUrl to mark a URL with a
 * fromcache flag. It holds a BaseWebViewManager, either one passed in or a new one of its own.
 */
package com.norvarel.qu.open.web.base;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.norvarel.platform.log.PlatformLog;

public abstract class BaseWebViewClientWrapper extends WebViewClient {

    protected BaseWebViewManager wm;

    public BaseWebViewClientWrapper(BaseWebViewManager baseWebViewManager) {
        this.wm = baseWebViewManager;
    }

    /**
     * The manager made here has no WebView until its init is called.
     */
    public BaseWebViewClientWrapper() {
        this.wm = new BaseWebViewManager();
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap favicon) {
        PlatformLog.debug("onPageStarted url: ", url);
        super.onPageStarted(webView, url, favicon);
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        PlatformLog.debug("onPageFinished url ==> ", url);
        super.onPageFinished(webView, url);
    }

    @Override
    public void onLoadResource(WebView webView, String url) {
        super.onLoadResource(webView, url);
    }

    @Override
    public void doUpdateVisitedHistory(WebView webView, String url, boolean isReload) {
        com.norvarel.framework.core.log.CoreLog.debug("doUpdateVisitedHistory: " + isReload + ", " + url);
        super.doUpdateVisitedHistory(webView, url, isReload);
    }

    /**
     * Both overloads return the default response, which lets the WebView fetch each request
     * itself; subclasses override them to serve their own content.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView webView, String url) {
        return super.shouldInterceptRequest(webView, url);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView webView,
            WebResourceRequest request) {
        return super.shouldInterceptRequest(webView, request);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
        return super.shouldOverrideUrlLoading(webView, request);
    }

    /**
     * This is the older String overload, which the WebView calls on platforms that predate the
     * WebResourceRequest version.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        return super.shouldOverrideUrlLoading(webView, url);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description,
            String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request,
            WebResourceResponse errorResponse) {
        super.onReceivedHttpError(view, request, errorResponse);
    }

    /**
     * Every SSL error cancels the load, whatever the error type, so the page does not load; the
     * default handler is never called.
     */
    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Reject pages whose certificate is not valid
        handler.cancel();
    }

    protected static String injectUrl(String url) {
        StringBuilder sb = new StringBuilder(url);
        int index = sb.indexOf("?");
        if (index > 0) {
            sb.insert(index + 1, "fromcache=1&");
        } else {
            sb.append("?fromcache=1");
        }
        return sb.toString();
    }

    /**
     * Subclasses return the parameters of the current request; parseRequestParams builds them from
     * a given URL.
     */
    protected abstract BaseUrlParams getRequestParams();

    protected abstract BaseUrlParams parseRequestParams(String url);


}
