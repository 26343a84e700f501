/*
 * Opens the fans and follow list through the page router with a list type and a member id, against
 * backend state the tests edit under its lock. The tests cover offset paging and refresh, and
 * following and confirmed unfollowing with the change event other screens receive. They also cover
 * the empty-state texts and jump buttons, which differ for one's own list and for KOL members,
 * network failure with retry, and which row taps open a member page.
 */
package com.norvarel.dandan.sub.personalhomepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.norvarel.dandan.Backend;
import com.norvarel.dandan.R;
import com.norvarel.dandan.common.feed.event.follow.FollowChangeEvent;
import com.norvarel.dandan.common.router.PageRouter;
import com.norvarel.dandan.sub.home.activity.HomeActivity;
import com.norvarel.dandan.sub.personalhomepage.activity.FansAndFollowActivity;
import com.norvarel.dandan.sub.personalhomepage.activity.PersonalHomePageActivity;
import com.norvarel.dandan.utils.ConfigUtils;
import com.norvarel.dandan.webview.WebViewActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class FansAndFollowActivityTest {
    /**
     * Values of the type extra read by the screen: FOLLOW lists whom the member follows, FANS
     * lists who follows the member.
     */
    private static final int FOLLOW = 0;
    private static final int FANS = 1;

    @Rule
    public Backend backend = new Backend();

    private FansAndFollowActivity activity;

    /**
     * Routes through PageRouter instead of building the intent by hand, so the path and extras
     * keys are exercised too. The routed intent is taken from the application's started
     * activities. The built screen is stored in activity, so each call replaces the screen the
     * helpers below read.
     */
    private FansAndFollowActivity open(int type, String memberId) {
        Bundle extras = new Bundle();
        extras.putInt("dd_fans_and_follow_type", type);
        extras.putString("dd_fans_and_follow_member_id", memberId);
        PageRouter.open(RuntimeEnvironment.getApplication(), "/user/fansAndfollow", extras, 0);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        activity = Robolectric.buildActivity(FansAndFollowActivity.class, intent).setup().get();
        Backend.waitFor(() -> true);
        return activity;
    }

    private RecyclerView list() {
        return activity.findViewById(R.id.fans_and_follow_recycler_view);
    }

    private View row(int position, int id) {
        // Works only for bound rows: findViewHolderForAdapterPosition returns null for a position
        // that is not bound, and the test then fails with a NullPointerException.
        return list().findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    private String followText(int position) {
        return ((TextView) row(position, R.id.tv_follow)).getText().toString();
    }

    private String errText(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Reads the backend's follow set under the state lock because the server thread writes it; get
     * returns null for a member with no entry.
     */
    private boolean follows(String who, String whom) {
        synchronized (backend.server.state) {
            return backend.server.state.follows.get(who).contains(whom);
        }
    }

    @Test
    public void listsPageByOffsetAndRefreshReplacesRows() {
        open(FANS, "1002");
        // The first page for member 1002 holds five fans. Dragging up loads the next offset and
        // adds one, six in all, and refresh drops the second page, back to five.
        assertEquals(5, list().getAdapter().getItemCount());
        Backend.dragUp(list());
        assertEquals(6, list().getAdapter().getItemCount());
        ((SmartRefreshLayout) activity.findViewById(R.id.personal_smart_layout)).autoRefresh();
        Backend.waitFor(() -> true);
        assertEquals(5, list().getAdapter().getItemCount());

        open(FOLLOW, "1001");
        assertEquals(2, list().getAdapter().getItemCount());
    }

    @Test
    public void followAtOnceUnfollowAfterConfirmAndTellOtherScreens() {
        Backend.signIn();
        // The own follow list is opened first and kept, so the later check can see it reload while
        // the fans screen is on top.
        FansAndFollowActivity ownFollows = open(FOLLOW, "1001");
        open(FANS, "1002");
        List<FollowChangeEvent> changes = new ArrayList<>();
        FollowChangeEvent.observe().subscribe(changes::add);

        assertEquals("关注", followText(2));
        // Following needs no confirmation: one tap changes both the backend set and the label.
        row(2, R.id.tv_follow).performClick();
        Backend.waitFor(() -> true);
        assertTrue(follows("1001", "1004"));
        assertEquals("已关注", followText(2));
        assertEquals(1004L, changes.get(0).getMemberId());
        // The own follow list, registered with EventRegistry, reloads with the new member.
        assertEquals(3, ((RecyclerView) ownFollows.findViewById(R.id.fans_and_follow_recycler_view)).getAdapter().getItemCount());

        row(1, R.id.tv_follow).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("确定不再关注?", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // The negative button cancels, so the follow from 1001 to 1003 must still be there.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Backend.waitFor(() -> true);
        assertTrue(follows("1001", "1003"));
        assertEquals("已关注", followText(1));

        row(1, R.id.tv_follow).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Backend.waitFor(() -> true);
        assertFalse(follows("1001", "1003"));
        assertEquals("关注", followText(1));
        // The second event comes from the confirmed unfollow and carries status 0.
        assertEquals(0, changes.get(1).getFollowStatus());
    }

    @Test
    public void emptyListsSayWhoseListItIs() {
        synchronized (backend.server.state) {
            // With every follow set cleared, each list opened below is empty and shows its empty
            // state.
            backend.server.state.follows.clear();
        }
        open(FOLLOW, "1003");
        assertEquals("Ta还没有关注好友哦~", errText(R.id.tv_err));
        // Another member's list offers no jump button.
        assertEquals(View.GONE, activity.findViewById(R.id.tv_jump).getVisibility());
        open(FANS, "1003");
        assertEquals("Ta还没有粉丝哦~", errText(R.id.tv_err));

        Backend.signIn();
        open(FOLLOW, "1001");
        // For one's own empty follow list, the jump button opens the home screen on its find tab
        // and reports the click.
        assertEquals("您还没有关注好友哦~\n快去发现更多有趣的人~  ", errText(R.id.tv_err));
        activity.findViewById(R.id.tv_jump).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("find", next.getStringExtra("tab"));
        assertTrue(Backend.reported("/user/fansAndfollow", "find_fun_people"));

        open(FANS, "1001");
        assertEquals("吸粉还得靠才华~\n快申请成为KOL博主吧~", errText(R.id.tv_err));
        activity.findViewById(R.id.tv_jump).performClick();
        next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getStringExtra("url").endsWith("/pages/kol_apply.html"));
        assertTrue(Backend.reported("/user/fansAndfollow", "apply_kol"));

        synchronized (backend.server.state) {
            backend.server.state.members.get("1001").is_kol = true;
        }
        // The config is refreshed so the client sees the member's new KOL flag before the fans
        // list is opened again.
        ConfigUtils.refresh();
        open(FANS, "1001");
        assertEquals("吸粉还得靠才华~", errText(R.id.tv_err));
        assertEquals(View.GONE, activity.findViewById(R.id.tv_jump).getVisibility());
    }

    @Test
    public void failedLoadShowsNetworkErrorAndRetries() throws Exception {
        backend.server.stop();
        open(FANS, "1002");
        assertEquals("网络异常，请检查网络连接", errText(R.id.tv_err));
        // Besides the error text in the list area, a toast asks for a tap to retry; in this state
        // the jump button acts as retry.
        assertEquals("当前无网络连接，请点击重试", ShadowToast.getTextOfLatestToast());
        // A new server on the same port replaces the stopped one, so the client's base address
        // stays valid.
        backend.server = BackendServer.start(Backend.port());
        activity.findViewById(R.id.tv_jump).performClick();
        Backend.waitFor(() -> true);
        assertEquals(View.GONE, activity.findViewById(R.id.err_case_view).getVisibility());
        assertEquals(5, list().getAdapter().getItemCount());
    }

    @Test
    public void memberTapOpensTheirPageButNotOnesOwn() {
        // Signed out, the rows carry no relation to the visitor.
        open(FANS, "1002");
        list().findViewHolderForAdapterPosition(1).itemView.performClick();
        // Signed out, the routed user JSON carries follow_status 0.
        assertTrue(shadowOf(activity).getNextStartedActivity().getStringExtra("user").contains("\"follow_status\":0"));

        Backend.signIn();
        open(FANS, "1002");
        list().findViewHolderForAdapterPosition(0).itemView.performClick();
        // Row 0 is expected to be the signed-in member's own row, so tapping it starts nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());

        list().findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PersonalHomePageActivity.class.getName(), next.getComponent().getClassName());
        String user = next.getStringExtra("user");
        // Signed in, the user extra carries the relation the row showed, followed (1) for member
        // 1003.
        assertTrue(user, user.contains("\"member_id\":\"1003\"") && user.contains("\"follow_status\":1"));
    }
}
