package com.norvarel.dandan.ui.activity;

import android.widget.TextView;

import com.norvarel.dandan.R;
import com.norvarel.dandan.common.base.BaseActivity;

/**
 * A page that shows its title (its label in the manifest).
 */
public class PlainPageActivity extends BaseActivity {

    @Override
    public int getLayoutResId() {
        return R.layout.activity_plain_page;
    }

    @Override
    public void initViews() {
        ((TextView) findViewById(R.id.tv_title)).setText(getTitle());
    }
}
