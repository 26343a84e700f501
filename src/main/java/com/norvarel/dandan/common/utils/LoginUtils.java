package com.norvarel.dandan.common.utils;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.norvarel.dandan.R;
import com.norvarel.dandan.common.base.BasePresenter;
import com.norvarel.dandan.common.rxjava2.bus.RxBus;
import com.norvarel.dandan.utils.ConfigUtils;
import com.norvarel.open.biz.account.UserModel;
import com.norvarel.open.qbase.account.AccountManager;
import com.norvarel.open.qbase.account.LoginEvent;
import com.norvarel.stub.signin.SignInService;

public class LoginUtils {

    /**
     * Hands over to the sign-in service; once signed in, the member is kept and a login event is
     * sent. page and event tell where the sign-in was asked for.
     */
    public static void startLogin(final Context context, String page, String event) {
        AnalyticsUtils.report(page, event);
        SignInService.signIn(context.getString(R.string.api_base_url), new SignInService.Callback() {
            @Override
            public void onSignedIn(JsonObject member) {
                AccountManager.setUserModel(new Gson().fromJson(member, UserModel.class));
                ConfigUtils.refresh();
                RxBus.getInstance().post(new LoginEvent(true));
            }

            @Override
            public void onFailed(String message) {
                MsgUtils.showToast(context, "登录失败：" + (message != null ? message : BasePresenter.NETWORK_ERROR));
            }
        });
    }
}
