/*
 * When its view is bound, asks the API client for the blacklist and hands the list to the view's
 * setupBlackList; a failed request is only logged.
 */
package com.norvarel.dandan.sub.blacklist.contract;

import android.util.Log;

import com.norvarel.dandan.common.api.ApiClient;
import com.norvarel.dandan.common.base.BasePresenter;

import java.util.List;

import io.reactivex.functions.Consumer;

/**
 * Loads the blacklist as soon as its screen is bound.
 */
public class BlackListPresenter extends BasePresenter<BlackListView> {

    @Override
    public void attachView(BlackListView view) {
        super.attachView(view);
        // Runs on every attach, so each rebinding requests the list again.
        request(ApiClient.get().blacklist(), new Consumer<List<Object>>() {
            @Override
            public void accept(List<Object> list) {
                getView().setupBlackList(list);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) {
                Log.w("BlackListPresenter", e);
            }
        });
    }
}
