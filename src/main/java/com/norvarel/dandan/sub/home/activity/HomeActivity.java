package com.norvarel.dandan.sub.home.activity;

import android.support.annotation.NonNull;

import com.norvarel.dandan.common.base.BaseSingleFragmentActivity;
import com.norvarel.dandan.topic.sub.main.DiscoverFragment;

/**
 * The home screen. Its one tab, "find", is the discover page, so every tab asked for shows it.
 */
public class HomeActivity extends BaseSingleFragmentActivity<DiscoverFragment> {

    @NonNull
    @Override
    public Class<DiscoverFragment> getFragmentClass() {
        return DiscoverFragment.class;
    }
}
