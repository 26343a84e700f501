/*
 * Tests on member ids and login events against the account that AccountManager holds.
 */
package com.norvarel.dandan.common.bizutil;

import android.text.TextUtils;

import com.norvarel.open.qbase.account.AccountManager;
import com.norvarel.open.qbase.account.LoginEvent;

public class MemberUtils {

    /**
     * An empty id stands for the signed-in member's own pages.
     */
    public static boolean isEmptyId(String memberId) {
        return TextUtils.isEmpty(memberId);
    }

    public static boolean isSelf(String memberId) {
        // False whenever signed out, even for an empty id; once signed in, an empty id or the
        // member's own id counts as self.
        return AccountManager.isLogin()
                && (isEmptyId(memberId) || memberId.equals(AccountManager.getUserModel().getMemberId()));
    }

    public static boolean isLoggedIn(LoginEvent event) {
        // True only when the event says logged in and the account agrees.
        return event != null && event.isLogin() && AccountManager.isLogin();
    }
}
