/*
 * Activity that holds a single fragment in fragment_container. initViews applies the status bar
 * config, then reuses the fragment the manager already holds or creates one with the intent's
 * extras as its arguments.
 */
package com.norvarel.dandan.common.base;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.norvarel.dandan.R;
import com.norvarel.dandan.common.utils.StatusBarConfig;
import com.norvarel.dandan.common.utils.StatusBarUtils;

/**
 * Screen that holds one fragment of getFragmentClass(), given the screen's extras as arguments.
 */
public abstract class BaseSingleFragmentActivity<F extends Fragment> extends BaseActivity {
    protected F mFragment;

    @NonNull
    public abstract Class<? extends F> getFragmentClass();

    public StatusBarConfig getStatusBarConfig() {
        return new StatusBarConfig.Builder().build();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_single_fragment;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void initViews() {
        StatusBarUtils.apply(this, getStatusBarConfig());
        // After the activity is recreated the manager has restored the fragment, and adding a new
        // one would stack two.
        mFragment = (F) getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        if (mFragment == null) {
            mFragment = (F) Fragment.instantiate(this, getFragmentClass().getName(), getIntent().getExtras());
            // commitNow runs the transaction at once, so the fragment is added before initData and
            // configViews run.
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, mFragment).commitNow();
        }
    }
}
