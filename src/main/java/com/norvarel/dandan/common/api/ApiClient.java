/*
 * Builds the Retrofit ApiService once, lazily, and unwraps ApiResult answers. get() makes one
 * OkHttp client whose interceptor sets the token header on each request, so a sign-in after the
 * service was built still takes effect. data() turns a non-success result into an ApiException,
 * which BasePresenter.messageOf shows as the backend's message.
 */
package com.norvarel.dandan.common.api;

import com.norvarel.dandan.R;
import com.norvarel.dandan.common.base.bean.ApiException;
import com.norvarel.dandan.common.base.bean.ApiResult;
import com.norvarel.framework.core.common.App;
import com.norvarel.open.qbase.account.AccountManager;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Makes the backend client, whose base URL is the string resource api_base_url; every call
 * carries the signed-in member's token.
 */
public class ApiClient {
    /**
     * Shared by all callers; created only inside get(), under the class lock.
     */
    private static ApiService service;

    public static synchronized ApiService get() {
        if (service == null) {
            OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    Request.Builder request = chain.request().newBuilder();
                    // Read on every request, not when the client is built, so the header follows
                    // the current account; a null token sends no header.
                    String token = AccountManager.getUserModel().getToken();
                    if (token != null) {
                        request.header("token", token);
                    }
                    return chain.proceed(request.build());
                }
            }).build();
            // Gson parses response bodies, and the RxJava2 adapter lets ApiService methods return
            // Observable.
            service = new Retrofit.Builder()
                    .baseUrl(App.get().getString(R.string.api_base_url))
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(ApiService.class);
        }
        return service;
    }

    /**
     * The data of a successful answer; any other code becomes an ApiException.
     */
    public static <T> T data(ApiResult<T> result) {
        // A failure carries the backend's code, message and server time into the exception;
        // success returns the data, which may still be null.
        if (!result.isSuccess()) {
            throw new ApiException(result.getCode(), result.getMessage(), result.getServerTime());
        }
        return result.getData();
    }
}
