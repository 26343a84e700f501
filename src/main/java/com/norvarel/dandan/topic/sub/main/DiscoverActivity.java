/*
 * Hosts a DiscoverFragment in the single-fragment base activity by overriding getFragmentClass to
 * name that class, unless the static trampoline takes the call and supplies its own result. The
 * focus override forwards to super and then hands the activity and new focus state to
 * MethodBeat.at, without asking the trampoline.
 */
package com.norvarel.dandan.topic.sub.main;

import android.support.annotation.NonNull;

import com.norvarel.dandan.common.base.BaseSingleFragmentActivity;
import com.norvarel.qukan.patch.InvokeResult;
import com.norvarel.qukan.patch.MethodTrampoline;
import com.qtt.perfmonitor.trace.core.MethodBeat;

/**
 * Des: 发现页面承载Activity
 */
public class DiscoverActivity extends BaseSingleFragmentActivity<DiscoverFragment> {
    /**
     * When set, every method below but onWindowFocusChanged first offers its call to this
     * trampoline; an intercepted result without passThrough replaces the method's own body.
     */
    public static MethodTrampoline sMethodTrampoline;

    @NonNull
    @Override
    public Class<DiscoverFragment> getFragmentClass() {
        MethodBeat.i(6716);
        if (sMethodTrampoline != null) {
            InvokeResult invoke = sMethodTrampoline.invoke(1, 6214, this, new Object[0], Class.class);
            if (invoke.intercepted && !invoke.passThrough) {
                Class<DiscoverFragment> patchedClass = (Class) invoke.value;
                // Both return paths end with MethodBeat.o using the same number that was passed to
                // MethodBeat.i on entry.
                MethodBeat.o(6716);
                return patchedClass;
            }
        }
        Class<DiscoverFragment> fragmentClass = DiscoverFragment.class;
        MethodBeat.o(6716);
        return fragmentClass;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
