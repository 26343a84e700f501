/*
 * Stores the member as JSON in the private preferences file "account" and parses it afresh on
 * every read. isLogin checks only the stored token.
 */
package com.norvarel.open.qbase.account;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.norvarel.framework.core.common.App;
import com.norvarel.open.biz.account.UserModel;

/**
 * Keeps the signed-in member across app starts. Signed out, the user model is empty.
 */
public class AccountManager {
    private static final String KEY_USER = "user";

    private static SharedPreferences prefs() {
        return App.get().getSharedPreferences("account", Context.MODE_PRIVATE);
    }

    public static UserModel getUserModel() {
        // With nothing stored, "{}" parses to a model whose strings are null and whose sex is 0,
        // so isLogin is false.
        return new Gson().fromJson(prefs().getString(KEY_USER, "{}"), UserModel.class);
    }

    public static void setUserModel(UserModel model) {
        // apply updates the in-memory preferences at once and writes them to disk in the
        // background.
        prefs().edit().putString(KEY_USER, new Gson().toJson(model)).apply();
    }

    public static boolean isLogin() {
        return !TextUtils.isEmpty(getUserModel().getToken());
    }
}
