package com.norvarel.stub.signin;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Stand-in for the sign-in service (no account system): it signs in the member that the backend
 * stand-in offers and answers on the main thread with that member's data, token included, or with
 * the backend's message when it refuses (null when it cannot be reached).
 */
public class SignInService {

    public interface Callback {
        void onSignedIn(JsonObject member);

        void onFailed(String message);
    }

    public static void signIn(final String baseUrl, final Callback callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                String message = null;
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(baseUrl + "member/login").openConnection();
                    connection.setRequestMethod("POST");
                    try (Reader reader = new InputStreamReader(connection.getInputStream(), "UTF-8")) {
                        final JsonObject body = new JsonParser().parse(reader).getAsJsonObject();
                        if (body.get("code").getAsInt() == 0) {
                            main.post(new Runnable() {
                                @Override
                                public void run() {
                                    callback.onSignedIn(body.getAsJsonObject("data"));
                                }
                            });
                            return;
                        }
                        message = body.get("message").getAsString();
                    }
                } catch (Exception e) {
                    // Not reached: no message to hand on.
                }
                final String failure = message;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onFailed(failure);
                    }
                });
            }
        }).start();
    }
}
