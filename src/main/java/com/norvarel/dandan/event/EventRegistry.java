/*
 * A process-wide singleton that subscribes to follow change events when it is created and passes
 * each event to registered screens. Screens are held through weak references, so registering
 * doesn't keep them alive, and dispatch drops cleared references as it walks the list. register
 * and dispatch both synchronize on the registry, so registration and delivery don't overlap.
 */
package com.norvarel.dandan.event;

import com.norvarel.dandan.common.feed.event.follow.FollowChangeEvent;
import com.norvarel.dandan.sub.personalhomepage.mvp.view.FansAndFollowView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import io.reactivex.functions.Consumer;

/**
 * Holds registered screens weakly and tells those whose view takes follow changes of each one.
 */
public class EventRegistry {
    private static final EventRegistry INSTANCE = new EventRegistry();
    /**
     * No duplicate check: a screen registered twice gets each event twice.
     */
    private final List<WeakReference<Object>> screens = new ArrayList<>();

    private EventRegistry() {
        // Runs once, when the class initializes INSTANCE; events arrive on whatever thread the
        // observable emits on.
        FollowChangeEvent.observe().subscribe(new Consumer<FollowChangeEvent>() {
            @Override
            public void accept(FollowChangeEvent event) {
                dispatch(event);
            }
        });
    }

    public static EventRegistry getInstance() {
        return INSTANCE;
    }

    public synchronized void register(Object screen) {
        screens.add(new WeakReference<>(screen));
    }

    private synchronized void dispatch(FollowChangeEvent event) {
        Iterator<WeakReference<Object>> iterator = screens.iterator();
        while (iterator.hasNext()) {
            Object screen = iterator.next().get();
            // The screen was collected, so its entry is removed through the iterator, which avoids
            // a ConcurrentModificationException. Screens that aren't a FansAndFollowView stay
            // registered but get nothing. A FansAndFollowView gets followStatus 1 as following,
            // plus the member id as a string.
            if (screen == null) {
                iterator.remove();
            } else if (screen instanceof FansAndFollowView) {
                ((FansAndFollowView) screen).onFollowChanged(event.getFollowStatus() == 1, String.valueOf(event.getMemberId()));
            }
        }
    }
}
