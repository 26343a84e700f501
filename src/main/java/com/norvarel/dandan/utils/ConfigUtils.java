/*
 * Keeps one Config in a static field. It starts with defaults, false flags and null addresses, and
 * refresh replaces it with the backend's on an io thread. The getters read whatever Config is
 * current.
 */
package com.norvarel.dandan.utils;

import com.google.gson.annotations.SerializedName;
import com.norvarel.dandan.common.api.ApiClient;
import com.norvarel.dandan.common.base.bean.ApiResult;

import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * The signed-in member's flags and the addresses of the pages that open as web pages, as the
 * backend last gave them.
 */
public class ConfigUtils {
    /**
     * Volatile, so a Config swapped in on the io thread is seen by readers on other threads.
     */
    private static volatile Config config = new Config();

    public static void refresh() {
        ApiClient.get().config().subscribeOn(Schedulers.io()).subscribe(new Consumer<ApiResult<Config>>() {
            @Override
            public void accept(ApiResult<Config> result) {
                // The whole object is replaced, so each getter call reads fields of one response.
                config = ApiClient.data(result);
            }
        }, new Consumer<Throwable>() {
            // A failed refresh keeps the previous Config.
            @Override
            public void accept(Throwable e) {
            }
        });
    }

    public static boolean isKol() {
        return config.isKol;
    }

    public static boolean isUploadForbidden() {
        return config.uploadForbidden;
    }

    public static String getKolApplyUrl() {
        return config.kolApplyUrl;
    }

    public static String getUploadUrl() {
        return config.uploadUrl;
    }

    public static class Config {
        @SerializedName("is_kol")
        boolean isKol;
        @SerializedName("upload_forbidden")
        boolean uploadForbidden;
        @SerializedName("kol_apply_url")
        String kolApplyUrl;
        @SerializedName("upload_url")
        String uploadUrl;
    }
}
