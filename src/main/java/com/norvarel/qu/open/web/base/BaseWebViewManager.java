/*
 * Configures a BaseWebView and tracks its state. init must run once, with the view, before
 * anything else, and it sets up rendering, the JavaScript and cache settings, the user agent and
 * cookies, in that order. The view then calls the manager's visibility hooks, which pause and
 * resume the WebView through reflection, and its back navigation and recycle. The manager also
 * holds flags the view reads: canScroll gates drag gestures in BaseWebView, and enableHardware is
 * read only during init. The first URL passed to setOriginUrl is kept for the life of the manager.
 */
package com.norvarel.qu.open.web.base;

import android.app.Activity;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.norvarel.framework.core.utils.AppUtil;
import com.norvarel.framework.core.utils.ToastUtil;
import com.norvarel.platform.log.PlatformLog;

import java.io.File;
import java.lang.reflect.Method;

public class BaseWebViewManager {
    protected BaseWebView webView;

    /**
     * Set to true on pause and false on resume by onVisibilityChanged.
     */
    private boolean isPause = false;
    private String originUrl;
    //是否开启缓存，默认开启
    private boolean enableCache = true;
    //是否启用硬件加速，默认启用
    private boolean enableHardware = true;
    public boolean canScroll = true;

    /**
     * Flags such as enableHardware must be set before this call, because initWebView reads them
     * only here.
     */
    public void init(BaseWebView baseWebView) {
        this.webView = baseWebView;
        initWebView();
        initWebSetting();
        initUserAgent();
        initCookie();
    }

    public void initWebView() {
        // Software layering is used only when the view is hardware-accelerated and hardware use is
        // turned off; otherwise the layer type is left unchanged.
        if (webView.isHardwareAccelerated() && !enableHardware) {
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        // Removing these interface names is wrapped in try/catch so a failure is only printed and
        // setup goes on.
        try {
            webView.removeJavascriptInterface("searchBoxJavaBridge_");
            webView.removeJavascriptInterface("accessibility");
            webView.removeJavascriptInterface("accessibilityTraversal");
        } catch (Throwable e) {
            e.printStackTrace();
        }
        webView.setHorizontalScrollBarEnabled(false);
        // Returning true consumes every long press, so the WebView's own long-press handling never
        // runs.
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
    }

    public WebSettings initWebSetting() {
        WebSettings webSettings = webView.getSettings();
        // With no settings the user sees a toast and null comes back; the rest of the settings are
        // skipped.
        if (null == webSettings) {

            ToastUtil.show("发生了一些错误，部分功能不可用，建议重启当前页面！");
            return null;
        }
        webSettings.setJavaScriptEnabled(true);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        //收否使用广角（标签）
        webSettings.setUseWideViewPort(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setLoadWithOverviewMode(false);

        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setTextSize(WebSettings.TextSize.NORMAL);

        // The database and app cache share the folder <cacheDir>/qukan, and both are set only when
        // the cache dir exists.
        File cacheDir = webView.getContext().getCacheDir();
        if (cacheDir != null) {
            String appCachePath = cacheDir.getAbsolutePath() + File.separator + "qukan";
            webSettings.setDatabasePath(appCachePath);
            webSettings.setAppCachePath(appCachePath);
        }

        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setAppCacheEnabled(true);
        // 1024 * 1024 * 50 = 52,428,800 bytes, which is 50 MB.
        webSettings.setAppCacheMaxSize(1024 * 1024 * 50);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // 必须用户手势
            webSettings.setMediaPlaybackRequiresUserGesture(true);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        // The strict comparison means this runs from API 12 onward.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB) {
            webSettings.setDisplayZoomControls(false);
        }
        return webSettings;
    }

    public void initUserAgent() {
        // The default agent is extended, for example "<default> quapp_android quapp_version_1.2.3"
        // for version name 1.2.3. Each call appends again, so this runs only once, from init.
        StringBuilder userAgentBuilder = new StringBuilder(webView.getSettings().getUserAgentString());
        userAgentBuilder.append(" quapp_android" + " quapp_version_" + AppUtil.getVersionName());
        webView.getSettings().setUserAgentString(userAgentBuilder.toString());
    }

    public void initCookie() {
        // CookieManager is a process-wide singleton, so accepting cookies here applies to every
        // WebView in the app.
        CookieManager.getInstance().setAcceptCookie(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        }
    }

    public void onDetachedFromWindow() {

    }

    public void onWindowVisibilityChanged(int visibility) {
    }

    /**
     * GONE and INVISIBLE pause the WebView and VISIBLE resumes it, both through reflection. If the
     * call throws, it is only logged, and isPause is still updated.
     */
    public void onVisibilityChanged(int visibility) {
        // 当页面退回到后台时，回调此方法
        if (visibility == View.GONE || visibility == View.INVISIBLE) {
            try {
                Method method = WebView.class.getMethod("onPause", new Class[]{});
                method.invoke(webView);
            } catch (Exception e) {
                PlatformLog.debug(e);
            }
            isPause = true;
        } else if (visibility == View.VISIBLE) {
            try {
                Method method = WebView.class.getMethod("onResume", new Class[]{});
                method.invoke(webView);
            } catch (Exception e) {
                PlatformLog.debug(e);
            }
            isPause = false;
        }
    }

    /**
     * Only the first non-empty URL is kept, and later calls change nothing, since originUrl is
     * never cleared.
     */
    public void setOriginUrl(String originUrl) {
        if (TextUtils.isEmpty(this.originUrl)) {
            this.originUrl = originUrl;
        }
    }

    public WebView getWebView() {
        return this.webView;
    }

    /**
     * The view's context must be an Activity, or the cast throws ClassCastException.
     */
    public Activity getActivity() {
        return (Activity) webView.getContext();
    }

    public String getOriginUrl() {
        return this.originUrl;
    }

    /**
     * For a BaseWebView, canGoBack is the overridden one, so this returns false on an empty or
     * about:blank page.
     */
    public boolean goBackPage() {
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        } else {
            return false;
        }
    }

    public boolean isNormalUrl(String url) {
        if (url.startsWith("data:")) {
            return false;
        }
        return url.contains("://");
    }

    /**
     * Always returns false, whatever is passed.
     */
    public boolean saveCacheResource(boolean saveResource) {
        return false;
    }

    public void setEnableCache(boolean enable) {
        this.enableCache = enable;
    }

    public boolean isEnableCache() {
        return this.enableCache;
    }

    public void setEnableHardware(boolean enable) {
        this.enableHardware = enable;
    }

    /**
     * Loading is stopped and the view hidden and emptied before destroy. Setting webView to null
     * makes a second call do nothing, and any exception is printed rather than thrown.
     */
    public void recycle() {
        try {
            if (webView != null) {
                webView.stopLoading();
                webView.setVisibility(View.GONE);
                webView.removeAllViews();
                webView.destroy();
                webView = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
