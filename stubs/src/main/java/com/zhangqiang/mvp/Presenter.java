package com.zhangqiang.mvp;

/**
 * Stand-in for the MVP library's presenter: holds its view while its owner lives.
 */
public class Presenter<V> {
    private V view;

    public V getView() {
        return view;
    }

    public void attachView(V view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
    }
}
