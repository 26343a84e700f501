/*
 * Hosts a TopicFragment in the single-fragment base activity and adds two things around it: a
 * status bar config built with dark font and fitsSystemWindows both off, and forwarding of
 * activity results to the held fragment. Each of these methods first offers the call to the static
 * trampoline, which may answer in place of the body.
 */
package com.norvarel.dandan.topic.sub.topic;

import android.content.Intent;
import android.support.annotation.NonNull;

import com.norvarel.dandan.common.base.BaseSingleFragmentActivity;
import com.norvarel.dandan.common.utils.StatusBarConfig;
import com.norvarel.qukan.patch.InvokeResult;
import com.norvarel.qukan.patch.MethodTrampoline;
import com.qtt.perfmonitor.trace.core.MethodBeat;

/**
 * Des: 话题页面承载Activity
 */
public class TopicActivity extends BaseSingleFragmentActivity<TopicFragment> {
    /**
     * When non-null, each method below but onWindowFocusChanged asks it first and returns its
     * result if it intercepted the call without passing it through.
     */
    public static MethodTrampoline sMethodTrampoline;

    @Override
    public StatusBarConfig getStatusBarConfig() {
        MethodBeat.i(6817);
        if (sMethodTrampoline != null) {
            // No arguments are passed, and the expected return type is StatusBarConfig so that an
            // intercepted value can be cast to it.
            InvokeResult invoke = sMethodTrampoline.invoke(1, 6314, this, new Object[0], StatusBarConfig.class);
            if (invoke.intercepted && !invoke.passThrough) {
                StatusBarConfig statusBarConfig = (StatusBarConfig) invoke.value;
                MethodBeat.o(6817);
                return statusBarConfig;
            }
        }
        StatusBarConfig config = new StatusBarConfig.Builder().setDarkFont(false).setFitsSystemWindows(false).build();
        MethodBeat.o(6817);
        return config;
    }

    @NonNull
    @Override
    public Class<? extends TopicFragment> getFragmentClass() {
        MethodBeat.i(6818);
        if (sMethodTrampoline != null) {
            InvokeResult invoke = sMethodTrampoline.invoke(1, 6315, this, new Object[0], Class.class);
            if (invoke.intercepted && !invoke.passThrough) {
                Class<? extends TopicFragment> patchedClass = (Class) invoke.value;
                MethodBeat.o(6818);
                return patchedClass;
            }
        }
        Class<? extends TopicFragment> fragmentClass = TopicFragment.class;
        MethodBeat.o(6818);
        return fragmentClass;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        MethodBeat.i(6819);
        if (sMethodTrampoline != null) {
            // The two ints are boxed into the argument array in parameter order along with data,
            // which may be null. Void.TYPE tells the trampoline there is no return value.
            InvokeResult invoke = sMethodTrampoline.invoke(1, 6316, this, new Object[]{new Integer(requestCode), new Integer(resultCode), data}, Void.TYPE);
            // An intercepted call that does not pass through skips both super and the forwarding
            // to the fragment.
            if (invoke.intercepted && !invoke.passThrough) {
                MethodBeat.o(6819);
                return;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
        // mFragment comes from the base class. When it is null, the result goes only to super.
        if (this.mFragment != null) {
            this.mFragment.onActivityResult(requestCode, resultCode, data);
        }
        MethodBeat.o(6819);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
