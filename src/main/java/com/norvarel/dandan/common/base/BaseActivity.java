package com.norvarel.dandan.common.base;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

/**
 * Base screen: sets the layout, then lets the screen build its views before it loads its data.
 */
public abstract class BaseActivity extends RxAppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onPrepare();
        setContentView(getLayoutResId());
        initToolBar();
        initViews();
        initData();
        configViews();
    }

    protected void onPrepare() {
    }

    public abstract int getLayoutResId();

    public void initToolBar() {
    }

    public void initViews() {
    }

    public void initData() {
    }

    public void configViews() {
    }
}
