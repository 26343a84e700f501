package com.norvarel.dandan.webview;

import android.content.Context;

import com.norvarel.qu.open.web.base.BaseWebChromeClientWrapper;
import com.norvarel.qu.open.web.base.BaseWebView;
import com.norvarel.qu.open.web.base.BaseWebViewClientWrapper;
import com.norvarel.qu.open.web.base.BaseWebViewManager;
import com.norvarel.qu.open.web.bridge.BaseBridgeManager;

/**
 * The app's web view: the base clients and manager, and {@link PageApi} for page scripts.
 * Create it with its screen as the context.
 */
public class AppWebView extends BaseWebView {
    // Set by init, which runs inside the super constructor, so they must have no initializer.
    private BaseWebViewClientWrapper webViewClient;
    private BaseWebChromeClientWrapper webChromeClient;

    public AppWebView(Context context) {
        super(context);
    }

    @Override
    public void init(Context context) {
        webViewClient = new AppWebViewClient(wm);
        webChromeClient = new BaseWebChromeClientWrapper(wm);
        setWebViewClient(webViewClient);
        setWebChromeClient(webChromeClient);
    }

    @Override
    public BaseWebViewClientWrapper getWebViewClient() {
        return webViewClient;
    }

    @Override
    public BaseWebChromeClientWrapper getWebChromeClient() {
        return webChromeClient;
    }

    @Override
    public BaseWebViewManager getWebManager() {
        return new BaseWebViewManager();
    }

    @Override
    public BaseBridgeManager getBridgeManager() {
        return new BaseBridgeManager(new PageApi());
    }
}
