package com.zhangqiang.visiblehelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the visibility helper library: tells its listeners when a fragment becomes visible
 * to the user (resumed, not hidden, its user-visible hint set) and when it stops being so.
 */
public class FragmentVisibleHelper {
    private final List<OnVisibilityChangeListener> listeners = new ArrayList<>();
    private boolean resumed;
    private boolean hidden;
    private boolean userVisibleHint = true;
    private boolean visible;

    /** Adds a listener. */
    public void addVisibilityChangeListener(OnVisibilityChangeListener listener) {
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
            for (OnVisibilityChangeListener listener : new ArrayList<>(listeners)) {
                listener.onVisibilityChange(now);
            }
        }
    }
}
