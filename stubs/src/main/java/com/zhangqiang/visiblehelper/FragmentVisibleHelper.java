package com.zhangqiang.visiblehelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the visibility helper library: tells its listeners when a fragment becomes visible
 * to the user (resumed, not hidden, its user-visible hint set) and when it stops being so.
 */
public class FragmentVisibleHelper {
    private final List<c> listeners = new ArrayList<>();
    private boolean resumed;
    private boolean hidden;
    private boolean userVisibleHint = true;
    private boolean visible;

    /** Adds a listener. */
    public void a(c listener) {
        listeners.add(listener);
    }

    public void setResumed(boolean resumed) {
        this.resumed = resumed;
        update();
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
        update();
    }

    public void setUserVisibleHint(boolean hint) {
        userVisibleHint = hint;
        update();
    }

    private void update() {
        boolean now = resumed && !hidden && userVisibleHint;
        if (now != visible) {
            visible = now;
            for (c listener : new ArrayList<>(listeners)) {
                listener.a(now);
            }
        }
    }
}
