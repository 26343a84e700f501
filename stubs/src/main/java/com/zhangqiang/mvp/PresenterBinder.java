package com.zhangqiang.mvp;

import android.arch.lifecycle.GenericLifecycleObserver;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;

/**
 * Stand-in for the MVP library's binder: creates a presenter, gives it its view and detaches it
 * when the owner (an activity or fragment) is destroyed.
 */
public class PresenterBinder {
    private final LifecycleOwner owner;

    private PresenterBinder(LifecycleOwner owner) {
        this.owner = owner;
    }

    public static PresenterBinder with(LifecycleOwner owner) {
        return new PresenterBinder(owner);
    }

    public <V, P extends Presenter<V>> Binding<V, P> bind(Class<P> presenterClass, V view) {
        return new Binding<>(owner, presenterClass, view);
    }

    public static class Binding<V, P extends Presenter<V>> {
        private final LifecycleOwner owner;
        private final Class<P> presenterClass;
        private final V view;

        Binding(LifecycleOwner owner, Class<P> presenterClass, V view) {
            this.owner = owner;
            this.presenterClass = presenterClass;
            this.view = view;
        }

        public P apply() {
            final P presenter;
            try {
                presenter = presenterClass.newInstance();
            } catch (Exception e) {
                throw new IllegalStateException("Cannot create " + presenterClass, e);
            }
            owner.getLifecycle().addObserver(new GenericLifecycleObserver() {
                @Override
                public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        presenter.detachView();
                    }
                }
            });
            presenter.attachView(view);
            return presenter;
        }
    }
}
