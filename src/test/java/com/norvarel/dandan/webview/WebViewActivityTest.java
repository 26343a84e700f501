/*
 * Robolectric tests that start WebViewActivity with a url extra and check it through the
 * AppWebView it places in root_view. They cover the page load and web settings, and the bridge
 * object that page scripts reach for a toast or to close the screen. They also cover the back key,
 * SSL errors, alerts, pausing when hidden and destroying with the activity. Each test builds its
 * own activity through start.
 */
package com.norvarel.dandan.webview;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;

import com.norvarel.qu.open.web.R;
import com.norvarel.qu.open.web.bridge.basic.DWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {
    private static final String URL = "http://dandan.test/kol/apply";

    private static ActivityController<WebViewActivity> start(String url) {
        // The tests rely on the activity reading the address from the extra named url; a null
        // value gives an activity with no page, used in the back test.
        Intent intent = new Intent().putExtra("url", url);
        // setup() runs create, start and resume, so the web view is attached and loaded before any
        // assertion.
        return Robolectric.buildActivity(WebViewActivity.class, intent).setup();
    }

    // Also checks that the pinned ids of com.norvarel.qu.open.web.R are the layout and its view.
    private static AppWebView webView(WebViewActivity activity) {
        // A ClassCastException here means AppWebView is no longer the first child of root_view.
        return (AppWebView) ((ViewGroup) activity.findViewById(R.id.root_view)).getChildAt(0);
    }

    @Test
    public void opensTheUrlInTheAppWebView() {
        WebViewActivity activity = start(URL).get();
        AppWebView webView = webView(activity);
        // The shadow records loadUrl calls, so this proves the extra reached loadUrl unchanged.
        assertEquals(URL, shadowOf(webView).getLastLoadedUrl());
        WebSettings settings = webView.getSettings();
        assertTrue(settings.getJavaScriptEnabled());
        assertTrue(settings.getDomStorageEnabled());
        // Only the suffix is checked, so the agent string ahead of it may vary.
        assertTrue(settings.getUserAgentString().endsWith(" quapp_android quapp_version_1.0"));
        assertEquals("activity_base_webview",
                activity.getResources().getResourceEntryName(R.layout.activity_base_webview));
    }

    @Test
    public void pageScriptsCloseThePageAndShowAToast() {
        WebViewActivity activity = start(URL).get();
        AppWebView webView = webView(activity);
        PageApi api = webView.getApiInstance(PageApi.class.getName());
        // The same instance must be registered under the bridge's default namespace, so page
        // scripts using that name reach this object.
        assertSame(api, shadowOf(webView).getJavascriptInterface(DWebView.DEFAULT_NAMESPACE));
        assertSame(activity, api.getHybridContext().getActivity());
        api.toast("已提交");
        assertEquals("已提交", ShadowToast.getTextOfLatestToast());
        // Checked before close, so the finish below comes from close and not from the toast.
        assertFalse(activity.isFinishing());
        api.close();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backGoesBackInThePageThenClosesTheScreen() {
        WebViewActivity activity = start(URL).get();
        ShadowWebView shadow = shadowOf(webView(activity));
        shadow.pushEntryToHistory(URL);
        shadow.pushEntryToHistory(URL + "/form");
        activity.onBackPressed();
        // Two entries let the view go back, so back calls goBack once and keeps the screen.
        assertEquals(1, shadow.getGoBackInvocations());
        assertFalse(activity.isFinishing());

        shadow.pushEntryToHistory("about:blank");
        activity.onBackPressed();
        // The count stays at 1: with about:blank on top, back finishes the screen instead of going
        // back.
        assertEquals(1, shadow.getGoBackInvocations());
        assertTrue(activity.isFinishing());

        WebViewActivity empty = start(null).get();
        // Even with history forced back-able, an activity started without a url closes on back.
        shadowOf(webView(empty)).setCanGoBack(true);
        empty.onBackPressed();
        assertTrue(empty.isFinishing());
    }

    @Test
    public void webViewRejectsSslErrorsAlertsPausesAndIsRecycled() {
        ActivityController<WebViewActivity> controller = start(URL);
        AppWebView webView = webView(controller.get());
        // An array, because the anonymous handler and the lambda can only change captured final
        // variables through it.
        final boolean[] done = new boolean[2];
        webView.getWebViewClient().onReceivedSslError(webView, new SslErrorHandler() {
            @Override
            public void cancel() {
                done[0] = true;
            }
        }, null);
        // getResult() is true only after confirm(), so done[1] shows the alert was confirmed, not
        // cancelled.
        webView.getWebChromeClient().onJsAlert(webView, URL, "提示", new JsResult(r -> done[1] = r.getResult()));
        assertTrue(done[0] && done[1]);
        assertEquals("提示", ShadowToast.getTextOfLatestToast());

        ShadowWebView shadow = shadowOf(webView);
        assertTrue(shadow.wasOnResumeCalled() && !shadow.wasOnPauseCalled()); // shown when attached
        webView.setVisibility(View.INVISIBLE);
        assertTrue(shadow.wasOnPauseCalled());

        // Destroying the activity must destroy its web view.
        controller.destroy();
        assertTrue(shadow.wasDestroyCalled());
    }
}
