/*
 * One bus that all posts share, split by type when read.
 */
package com.norvarel.dandan.common.rxjava2.bus;

import com.norvarel.open.qbase.account.LoginEvent;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * App-wide event bus.
 */
public class RxBus {
    private static final RxBus INSTANCE = new RxBus();
    /**
     * Serialized so posts from several threads reach subscribers one at a time; a PublishSubject
     * gives a subscriber only events posted after it subscribed.
     */
    private final Subject<Object> bus = PublishSubject.create().toSerialized();

    public static RxBus getInstance() {
        return INSTANCE;
    }

    public void post(Object event) {
        bus.onNext(event);
    }

    public <T> Observable<T> toObservable(Class<T> type) {
        return bus.ofType(type);
    }

    public Observable<LoginEvent> loginEvents() {
        return toObservable(LoginEvent.class);
    }
}
