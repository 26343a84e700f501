/*
 * Opens the personal home page through PageRouter with a member JSON and a starting tab, then
 * checks the works and topics tab fragments against the test backend. The tests cover paging that
 * stops after the last page, refresh, and network error with retry. They also cover empty texts
 * that differ for other members, one's own page and members barred from upload. Finally they check
 * the list the video detail hands back, follow events that rewrite loaded works, and topic paging
 * and taps. Fragment views are found by fragment type in the activity's fragment manager.
 */
package com.norvarel.dandan.sub.personalhomepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.norvarel.dandan.Backend;
import com.norvarel.dandan.R;
import com.norvarel.dandan.common.feed.bean.HomeContentModel;
import com.norvarel.dandan.common.feed.event.follow.FollowChangeEvent;
import com.norvarel.dandan.common.router.PageRouter;
import com.norvarel.dandan.sub.home.activity.HomeActivity;
import com.norvarel.dandan.sub.personalhomepage.activity.PersonalHomePageActivity;
import com.norvarel.dandan.sub.personalhomepage.adapter.PostGridAdapter;
import com.norvarel.dandan.sub.personalhomepage.fragment.PostSceneFragment;
import com.norvarel.dandan.sub.personalhomepage.fragment.TopicsFragment;
import com.norvarel.dandan.sub.videodetail.activity.VideoDetailActivity;
import com.norvarel.dandan.topic.sub.topic.TopicActivity;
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


import backend.BackendServer;
import backend.State;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class PersonalHomePageActivityTest {
    @Rule
    public Backend backend = new Backend();

    private PersonalHomePageActivity activity;

    /**
     * The user JSON sets nickname and follow_status, so the header shows them without a load; only
     * member_id varies between tests.
     */
    private PersonalHomePageActivity open(String memberId, String tab) {
        PageRouter.openUserHomepage(RuntimeEnvironment.getApplication(),
                "{\"member_id\":\"" + memberId + "\",\"nickname\":\"花花\",\"follow_status\":1}", "test", tab, 0);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        activity = Robolectric.buildActivity(PersonalHomePageActivity.class, intent).setup().get();
        Backend.waitFor(() -> true);
        return activity;
    }

    /**
     * Searches the view of the first attached fragment of the given type; an AssertionError naming
     * the type means no such fragment is attached.
     */
    private View tab(Class<? extends Fragment> type, int id) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView().findViewById(id);
            }
        }
        throw new AssertionError(type);
    }

    private RecyclerView works() {
        return (RecyclerView) tab(PostSceneFragment.class, R.id.taskcenter_rv);
    }

    private String worksText(int id) {
        return ((TextView) tab(PostSceneFragment.class, id)).getText().toString();
    }

    /**
     * A large scroll distance takes the list to its end, which triggers the next page load, and
     * then waits for it.
     */
    private static void scrollToEnd(RecyclerView list) {
        list.scrollBy(0, 100000);
        Backend.waitFor(() -> true);
    }

    @Test
    public void worksTabPagesRefreshesAndRetries() throws Exception {
        open("1002", "");
        assertEquals("花花", ((TextView) activity.findViewById(R.id.tv_nickname)).getText().toString());
        assertEquals("已关注", ((TextView) activity.findViewById(R.id.tv_follow_status)).getText().toString());
        // The first page holds six works and the second two more, eight in all.
        assertEquals(6, works().getAdapter().getItemCount());
        Backend.dragUp(works());
        assertEquals(8, works().getAdapter().getItemCount());
        // No request past the last page: works added on the server would show.
        synchronized (backend.server.state) {
            // Doubling the server's feed list would make any further request return more works, so
            // a count that stays at eight shows that no request was sent.
            backend.server.state.feeds.addAll(backend.server.state.feeds);
        }
        Backend.dragUp(works());
        assertEquals(8, works().getAdapter().getItemCount());
        ((SmartRefreshLayout) tab(PostSceneFragment.class, R.id.taskcenter_swipe)).autoRefresh();
        Backend.waitFor(() -> true);
        // Refresh reloads from the first page, back to six.
        assertEquals(6, works().getAdapter().getItemCount());

        backend.server.stop();
        open("1002", "");
        // After a failed load the error view covers the tab; tapping it retries once the server is
        // back.
        assertEquals(View.VISIBLE, tab(PostSceneFragment.class, R.id.view_network_error).getVisibility());
        backend.server = BackendServer.start(Backend.port());
        tab(PostSceneFragment.class, R.id.view_network_error).performClick();
        Backend.waitFor(() -> true);
        assertEquals(6, works().getAdapter().getItemCount());
        assertEquals(View.GONE, tab(PostSceneFragment.class, R.id.view_network_error).getVisibility());
    }

    @Test
    public void otherMembersEmptyWorksOpenTheFindTab() {
        open("1003", "");
        assertEquals(View.VISIBLE, tab(PostSceneFragment.class, R.id.view_empty).getVisibility());
        // For another member, the empty text points to finding people and the button opens the
        // home screen on its find tab.
        assertEquals("Ta还没有作品哦~\n快去发现更多有趣的人~", worksText(R.id.tvLine1));
        tab(PostSceneFragment.class, R.id.tvNoDataBtn).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("find", next.getStringExtra("tab"));
        assertTrue(Backend.reported("/user/personalHomePage", "discover_click"));
    }

    @Test
    public void ownEmptyWorksOpenTheUploadPage() {
        Backend.signIn();
        synchronized (backend.server.state) {
            // With no feeds on the server, the member's own works tab is empty and its button
            // leads to the upload page.
            backend.server.state.feeds.clear();
        }
        open("1001", "");
        assertEquals("您还没有作品哦~", worksText(R.id.tvLine1));
        tab(PostSceneFragment.class, R.id.tvNoDataBtn).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getStringExtra("url").endsWith("/pages/upload.html"));
        assertTrue(Backend.reported("/user/personalHomePage", "upload_click"));
    }

    @Test
    public void forbiddenUploadSaysSoAndHidesTheButton() {
        synchronized (backend.server.state) {
            // The flag is set before sign-in, and ConfigUtils reports it right after sign-in with
            // no separate refresh.
            backend.server.state.members.get("1001").upload_forbidden = true;
        }
        Backend.signIn();
        assertTrue(ConfigUtils.isUploadForbidden());
        open("1001", "");
        assertEquals("您还没有上传作品的权限哦~", worksText(R.id.tvLine1));
        assertEquals(View.GONE, tab(PostSceneFragment.class, R.id.tvNoDataBtn).getVisibility());
    }

    @Test
    public void workDetailGivesItsListBack() {
        open("1002", "");
        works().findViewHolderForAdapterPosition(1).itemView.performClick();
        // The detail is started for a result with the tapped position, so the grid can take back
        // the list the detail paged.
        Intent intent = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(VideoDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(1, intent.getIntExtra("position", -1));

        VideoDetailActivity detail = Robolectric.buildActivity(VideoDetailActivity.class, intent).setup().get();
        // Scrolling the detail to its end loads the second page there. After the result arrives,
        // the grid shows eight works without loading them itself.
        scrollToEnd((RecyclerView) detail.findViewById(R.id.rv_video));
        detail.onBackPressed();
        // receiveResult delivers the result to the home page as if the detail had finished.
        shadowOf(activity).receiveResult(intent, Activity.RESULT_OK, null);
        assertEquals(8, works().getAdapter().getItemCount());
    }

    @Test
    public void followChangeUpdatesThatMembersWorks() {
        Backend.signIn();
        open("1002", "");
        PostGridAdapter adapter = (PostGridAdapter) works().getAdapter();
        // Works of 1002 start followed, with status 1. The event for 1002 with false sets every
        // loaded work's status to 0 without a reload.
        assertEquals(1, adapter.getItems().get(0).getFollow_status());
        FollowChangeEvent.post("1002", false);
        for (HomeContentModel work : adapter.getItems()) {
            assertEquals(0, work.getFollow_status());
        }
    }

    @Test
    public void topicsTabPagesAndOpensTopics() {
        Backend.signIn();
        synchronized (backend.server.state) {
            // Adds six topics, t4 to t9, to 1001's follows. With the topic it already follows that
            // makes seven: five on the first page, then two more.
            for (int i = 4; i <= 9; i++) {
                State.Topic topic = new State.Topic();
                topic.title = "话题" + i;
                topic.cover = "cover1.png";
                backend.server.state.topics.put("t" + i, topic);
                backend.server.state.topic_follows.get("1001").add("t" + i);
            }
        }
        open("1001", "");
        ((ViewPager) activity.findViewById(R.id.view_pager)).setCurrentItem(1, false);
        Backend.waitFor(() -> true);
        RecyclerView topics = (RecyclerView) tab(TopicsFragment.class, R.id.taskcenter_rv);
        assertEquals(5, topics.getAdapter().getItemCount());
        Backend.dragUp(topics);
        assertEquals(7, topics.getAdapter().getItemCount());
        synchronized (backend.server.state) {
            // A topic followed on the server after the last page was reached stays hidden, because
            // no further page is requested.
            backend.server.state.topic_follows.get("1001").add("t1");
        }
        Backend.dragUp(topics);
        assertEquals(7, topics.getAdapter().getItemCount());

        // Position 6 is the last row, t9.
        topics.findViewHolderForAdapterPosition(6).itemView.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TopicActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("t9", next.getStringExtra("topic_id"));
        assertEquals("personal_home", next.getStringExtra("mSource"));
        assertTrue(Backend.reported("/user/personalHomePage", "on_home_page_topic_click"));
    }
}
