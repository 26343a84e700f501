/*
 * Abstract DWebView that wires each instance to a BaseWebViewManager and a BaseBridgeManager, both
 * supplied by subclasses. On construction it configures the view through the manager, then binds
 * and registers the bridge objects, then runs the subclass init hook. Bridge objects that are
 * AbstractApiHandler instances get the hybrid context and are recorded by class name so they can
 * be looked up later. Visibility, detach, back navigation and cleanup are passed on to the
 * manager, and the manager's canScroll flag decides whether drag gestures are let through.
 */
package com.norvarel.qu.open.web.base;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.norvarel.bridge.base.apimodel.AbstractApiHandler;
import com.norvarel.qu.open.web.bridge.BaseBridgeManager;
import com.norvarel.qu.open.web.bridge.basic.DWebView;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseWebView extends DWebView {
    public static final String ABOUT_BLANK = "about:blank";
    // Registered API handlers, keyed by class name
    private Map<String, AbstractApiHandler> mJsApis = new HashMap<>();
    protected BaseWebViewManager wm;
    /**
     * 与js交互的管理类
     */
    protected BaseBridgeManager bm;

    public BaseWebView(Context context) {
        super(context);
        initInternal(context);
    }

    public BaseWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initInternal(context);
    }

    public BaseWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initInternal(context);
    }

    /**
     * This runs from the constructor after this class's field initializers, so mJsApis exists when
     * bridge objects are added, but a subclass's own fields are not yet set when getWebManager,
     * getBridgeManager and init are called. The manager comes first so the view is configured
     * before the bridge or the subclass hook touches it.
     */
    private void initInternal(Context context) {
        this.wm = getWebManager();
        wm.init(this);

        this.bm = getBridgeManager();
        bm.setWebView(this);
        bm.addJavascriptObject();

        init(context);
    }

    public void addJavascriptObject(Object object) {
        addJavascriptObject(object, null);
    }

    /**
     * Handlers are stored under getClass().getName(), so a second handler of the same class
     * replaces the first in the lookup map. Every object, handler or not, is still passed to
     * DWebView.
     */
    @Override
    public void addJavascriptObject(Object object, String namespace) {
        if (object instanceof AbstractApiHandler) {
            AbstractApiHandler handler = (AbstractApiHandler) object;
            handler.setHybridContext(getHybridContext());
            mJsApis.put(object.getClass().getName(), handler);
        }
        super.addJavascriptObject(object, namespace);
    }

    /**
     * An empty URL or about:blank reports no history, so goBackPage never steps back from a blank
     * page.
     */
    @Override
    public boolean canGoBack() {
        String url = getUrl();
        if (TextUtils.isEmpty(url) || url.equals(ABOUT_BLANK)) {
            return false;
        }
        return super.canGoBack();
    }

    /**
     * The key is the handler's fully qualified class name. An unknown key gives null, and a wrong
     * T only fails with ClassCastException where the caller assigns the result.
     */
    public <T extends AbstractApiHandler> T getApiInstance(String apiIdentifier) {
        return (T) mJsApis.get(apiIdentifier);
    }

    public abstract void init(Context context);

    @Override
    public abstract BaseWebViewClientWrapper getWebViewClient();

    @Override
    public abstract BaseWebChromeClientWrapper getWebChromeClient();

    public abstract BaseWebViewManager getWebManager();

    public abstract BaseBridgeManager getBridgeManager();

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        wm.onWindowVisibilityChanged(visibility);
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        wm.onVisibilityChanged(visibility);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        wm.onDetachedFromWindow();
    }

    /**
     * While canScroll is false, each ACTION_MOVE is taken here and in onTouchEvent, so neither
     * child views nor the WebView scroll. Down and up events still pass, so taps keep working.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!wm.canScroll && event.getAction() == MotionEvent.ACTION_MOVE) {
            return true;
        }
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!wm.canScroll && event.getAction() == MotionEvent.ACTION_MOVE) {
            return true;
        }
        return super.onTouchEvent(event);
    }


    public String getOriginUrl() {
        return wm.getOriginUrl();
    }

    public boolean goBackPage() {
        return wm.goBackPage();
    }

    /**
     * The manager stops and destroys the view first, then the bridge manager is released if one
     * was created.
     */
    public void recycle() {
        wm.recycle();
        if (bm != null) {
            bm.recycle();
        }
    }

}
