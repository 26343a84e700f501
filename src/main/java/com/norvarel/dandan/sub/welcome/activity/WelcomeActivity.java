/*
 * Starts the home route, then finishes itself so back from home does not return to this screen.
 */
package com.norvarel.dandan.sub.welcome.activity;

import android.app.Activity;
import android.os.Bundle;

import com.norvarel.dandan.common.router.PageRouter;

/**
 * The launcher: opens the home screen and goes.
 */
public class WelcomeActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PageRouter.open(this, "/feed/home");
        finish();
    }
}
