/*
 * Checks sign-in against the test backend rule. A successful sign-in emits exactly one login
 * event, stores the member, and makes later API calls act as that member. A failed sign-in shows a
 * toast with either the backend's message or the network notice, and the member stays signed out.
 */
package com.norvarel.dandan.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.norvarel.dandan.Backend;
import com.norvarel.dandan.common.api.ApiClient;
import com.norvarel.dandan.common.bizutil.MemberUtils;
import com.norvarel.dandan.common.rxjava2.bus.RxBus;
import com.norvarel.framework.core.common.App;
import com.norvarel.open.qbase.account.AccountManager;
import com.norvarel.open.qbase.account.LoginEvent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;

@RunWith(RobolectricTestRunner.class)
public class LoginUtilsTest {
    @Rule
    public Backend backend = new Backend();

    @Test
    public void signInKeepsTheMemberAndSendsLoginEvent() {
        assertFalse(AccountManager.isLogin());
        // Signed out, an empty member id does not count as self; after sign-in the same call
        // returns true.
        assertFalse(MemberUtils.isSelf(""));
        List<LoginEvent> events = new ArrayList<>();
        // Subscribing just before signIn and disposing just after limits the captured events to
        // the ones sign-in sends, so the size check counts only those.
        Disposable subscription = RxBus.getInstance().loginEvents().subscribe(events::add);
        Backend.signIn();
        subscription.dispose();

        assertEquals(1, events.size());
        assertTrue(MemberUtils.isLoggedIn(events.get(0)));
        assertEquals("小明", AccountManager.getUserModel().getNickname());
        assertTrue(MemberUtils.isSelf("1001"));
        assertTrue(MemberUtils.isSelf(""));
        assertFalse(MemberUtils.isSelf("1002"));
        // Calls now carry the member's token: an empty member id stands for the signed-in member.
        assertEquals(3, ApiClient.data(ApiClient.get().memberFeeds("", "post", "").blockingFirst()).getFeeds().size());
    }

    @Test
    public void failedSignInToastsTheBackendsMessageOrTheNetworkNotice() {
        synchronized (backend.server.state) {
            // With the backend's login member set to this id, the first attempt is expected to
            // fail with the backend's own message instead of a network error.
            backend.server.state.login_member = "9999";
        }
        LoginUtils.startLogin(App.get(), "test", "sign_in");
        Backend.waitFor(() -> "登录失败：用户不存在".equals(ShadowToast.getTextOfLatestToast()));
        // With the server stopped, the second attempt gets no response, so the toast switches to
        // the network notice.
        backend.server.stop();
        LoginUtils.startLogin(App.get(), "test", "sign_in");
        Backend.waitFor(() -> "登录失败：网络异常，请检查网络连接".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(AccountManager.isLogin());
    }
}
