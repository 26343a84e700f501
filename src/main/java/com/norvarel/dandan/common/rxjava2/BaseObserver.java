/*
 * Lets callers override only the callbacks they need.
 */
package com.norvarel.dandan.common.rxjava2;

import android.util.Log;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer that does nothing unless overridden, and logs errors.
 */
public class BaseObserver<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T value) {
    }

    @Override
    public void onError(Throwable e) {
        // Errors are only logged under the tag BaseObserver; overriding onError replaces that
        // logging.
        Log.w("BaseObserver", e);
    }

    @Override
    public void onComplete() {
    }
}
