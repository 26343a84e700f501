package com.norvarel.dandan.common.base;

import com.norvarel.dandan.common.api.ApiClient;
import com.norvarel.dandan.common.base.bean.ApiException;
import com.norvarel.dandan.common.base.bean.ApiResult;
import com.zhangqiang.mvp.Presenter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 * Presenter whose backend calls run on Schedulers.io(), answer on the main thread and end with
 * its view.
 */
public class BasePresenter<V> extends Presenter<V> {
    private final CompositeDisposable calls = new CompositeDisposable();

    protected <T> void request(Observable<? extends ApiResult<T>> call, Consumer<T> onData, Consumer<Throwable> onError) {
        calls.add(call.map(new Function<ApiResult<T>, T>() {
            @Override
            public T apply(ApiResult<T> result) {
                return ApiClient.data(result);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(onData, onError));
    }

    /** What the user is told of a call that did not reach the backend. */
    public static final String NETWORK_ERROR = "网络异常，请检查网络连接";

    /**
     * What to tell the user of a failed call: the backend's message, or that the network failed.
     */
    public static String messageOf(Throwable e) {
        return e instanceof ApiException ? e.getMessage() : NETWORK_ERROR;
    }

    @Override
    public void detachView() {
        calls.clear();
        super.detachView();
    }
}
