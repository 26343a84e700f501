package com.norvarel.dandan.webview;

import android.view.ViewGroup;

import com.norvarel.dandan.common.base.BaseActivity;
import com.norvarel.qu.open.web.R;

/**
 * Shows the web page of the extra "url".
 */
public class WebViewActivity extends BaseActivity {
    private AppWebView webView;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_base_webview;
    }

    @Override
    public void initViews() {
        webView = new AppWebView(this);
        ViewGroup rootView = findViewById(R.id.root_view);
        rootView.addView(webView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void initData() {
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    /** Goes back in the page while it has history, else closes the screen. */
    @Override
    public void onBackPressed() {
        if (!webView.goBackPage()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        webView.recycle();
        super.onDestroy();
    }
}
