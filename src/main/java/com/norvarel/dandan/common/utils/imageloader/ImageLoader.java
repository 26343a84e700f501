/*
 * Fetches a URL's bytes on the io scheduler and decodes them into a bitmap. On the main thread it
 * hands the bitmap to a per-call consumer, which puts it into the view as is, scaled down, or as a
 * rounded drawable. Each call first tags the view with its URL, and a result is shown only if the
 * tag still matches, so a view reused for another URL drops a late picture. Failures are only
 * logged.
 */
package com.norvarel.dandan.common.utils.imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Loads pictures from the network into image views.
 */
public class ImageLoader {
    /**
     * Shared by every load, so all requests go through this one client.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    public static void load(String url, ImageView view) {
        load(url, view, new Consumer<Bitmap>() {
            @Override
            public void accept(Bitmap bitmap) {
                view.setImageBitmap(bitmap);
            }
        });
    }

    /**
     * Blurs the picture by drawing it at 1/radius of its size, scaled up again by the view.
     */
    public static void loadBlur(String url, ImageView view, final int radius) {
        load(url, view, new Consumer<Bitmap>() {
            @Override
            public void accept(Bitmap bitmap) {
                // Integer division, then a floor of 1. A 1000x600 bitmap with radius 8 becomes
                // 125x75, since 600/8 is 75. A side shorter than the radius becomes 1 instead of
                // 0.
                view.setImageBitmap(Bitmap.createScaledBitmap(bitmap,
                        Math.max(1, bitmap.getWidth() / radius), Math.max(1, bitmap.getHeight() / radius), true));
            }
        });
    }

    /**
     * Shows placeholderRes at once unless it is 0, then replaces it with the loaded picture as a
     * drawable with the given corner radius. If the load fails, the placeholder stays.
     */
    public static void loadRounded(final Context context, String url, final ImageView view, int placeholderRes, int errorRes, final float cornerRadius) {
        if (placeholderRes != 0) {
            view.setImageResource(placeholderRes);
        }
        load(url, view, new Consumer<Bitmap>() {
            @Override
            public void accept(Bitmap bitmap) {
                RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(context.getResources(), bitmap);
                drawable.setCornerRadius(cornerRadius);
                view.setImageDrawable(drawable);
            }
        });
    }

    private static void load(final String url, final ImageView view, final Consumer<Bitmap> show) {
        // Set before the empty check, so even a null or empty URL claims the view, and a load
        // still running for the view's previous URL will not show.
        view.setTag(url);
        // Null or empty URL: nothing is fetched and the view keeps whatever it shows now.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Observable.fromCallable(new Callable<Bitmap>() {
            @Override
            public Bitmap call() throws Exception {
                // try-with-resources closes the response, and with it the body, once the bytes are
                // read.
                try (Response response = CLIENT.newCall(new Request.Builder().url(url).build()).execute()) {
                    byte[] bytes = response.body().bytes();
                    Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                    // decodeByteArray gives null for bytes it cannot decode; throwing sends this
                    // case to the error consumer instead of passing null on.
                    if (bitmap == null) {
                        throw new IllegalStateException("Not a picture: " + url);
                    }
                    return bitmap;
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Bitmap>() {
            @Override
            public void accept(Bitmap bitmap) throws Exception {
                // A recycled view may show another picture by now.
                if (url.equals(view.getTag())) {
                    show.accept(bitmap);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) {
                // Network and decode errors end here as warnings; the view is left as it was.
                Log.w("ImageLoader", e);
            }
        });
    }
}
