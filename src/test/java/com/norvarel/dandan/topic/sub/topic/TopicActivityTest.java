/*
 * Drives the topic screen, opened with a topic_id extra, against the test backend. The tests cover
 * the header, the feed grid with paging and refresh, the empty and error views, and the follow
 * button signed in and out with its guide popup. They also cover the video detail, which pages on
 * and hands its list back. The grid's first row is the header text, so feed counts subtract one.
 */
package com.norvarel.dandan.topic.sub.topic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.norvarel.dandan.Backend;
import com.norvarel.dandan.common.feed.cache.FeedCacheManager;
import com.norvarel.dandan.sub.personalhomepage.activity.PersonalHomePageActivity;
import com.norvarel.dandan.sub.personalhomepage.fragment.TopicsFragment;
import com.norvarel.dandan.sub.videodetail.activity.VideoDetailActivity;
import com.norvarel.dandan.topic.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;


import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class TopicActivityTest {
    @Rule
    public Backend backend = new Backend();

    private TopicActivity activity;

    /**
     * Stores the screen in activity for the helpers, so each call replaces the screen they read.
     */
    private TopicActivity open(String topicId) {
        Intent intent = new Intent().putExtra("topic_id", topicId);
        activity = Robolectric.buildActivity(TopicActivity.class, intent).setup().get();
        Backend.waitFor(() -> true);
        return activity;
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private int visibility(int id) {
        return activity.findViewById(id).getVisibility();
    }

    private RecyclerView grid() {
        return activity.findViewById(R.id.taskcenter_rv);
    }

    /** Feeds in the grid, without its header. */
    private int feeds() {
        return grid().getAdapter().getItemCount() - 1;
    }

    /**
     * A large scroll distance reaches the list's end, which triggers the next page load, and then
     * waits for it.
     */
    private void scrollToEnd(RecyclerView list) {
        list.scrollBy(0, 100000);
        Backend.waitFor(() -> true);
    }

    @Test
    public void showsTopicThenPagesItsFeeds() {
        open("t1");
        assertEquals("周末去哪儿", text(R.id.tv_topic_title));
        assertEquals("1.2万人参与", text(R.id.tv_take_in_num));
        assertEquals("98.8万次播放", text(R.id.tv_watched_number));
        assertEquals("分享你的周末好去处", ((TextView) grid().findViewHolderForAdapterPosition(0).itemView).getText().toString());
        assertTrue(((android.widget.ImageView) activity.findViewById(R.id.iv_topic_cover)).getDrawable() != null);
        // Six feeds are on the first page. Refresh keeps six, and dragging up adds the second page
        // of two.
        assertEquals(6, feeds());

        ((SmartRefreshLayout) activity.findViewById(R.id.taskcenter_swipe)).autoRefresh();
        Backend.waitFor(() -> true);
        assertEquals(6, feeds());

        Backend.dragUp(grid());
        assertEquals(8, feeds());
        // No request past the last page: feeds added on the server would show.
        synchronized (backend.server.state) {
            backend.server.state.feeds.addAll(backend.server.state.feeds);
        }
        Backend.dragUp(grid());
        assertEquals(8, feeds());
        assertEquals(View.GONE, visibility(R.id.view_empty));
    }

    @Test
    public void emptyTopicShowsEmptyView() {
        open("t3");
        assertEquals(View.VISIBLE, visibility(R.id.view_empty));
        assertEquals(View.GONE, visibility(R.id.view_network_error));
    }

    @Test
    public void failedLoadShowsNetworkErrorWhoseTapRetries() throws Exception {
        open("t404");
        // An unknown topic shows the backend's message in the error view instead of the network
        // text.
        assertEquals("话题不存在", text(R.id.tvNoNetLine1));

        backend.server.stop();
        open("t1");
        assertEquals(View.VISIBLE, visibility(R.id.view_network_error));
        assertEquals("网络异常，点击重试", text(R.id.tvNoNetLine1));
        // The follow button stays hidden while the topic has failed to load.
        assertEquals(View.GONE, visibility(R.id.tv_follow_topic));

        backend.server = BackendServer.start(Backend.port());
        activity.findViewById(R.id.view_network_error).performClick();
        Backend.waitFor(() -> true);
        assertEquals(View.GONE, visibility(R.id.view_network_error));
        assertEquals(6, feeds());
    }

    private boolean followsT1() {
        synchronized (backend.server.state) {
            return backend.server.state.topic_follows.get("1001").contains("t1");
        }
    }

    /**
     * Reads the resource id the button background was created from, through Robolectric's drawable
     * shadow, to tell the followed and plain styles apart.
     */
    private int followBackground() {
        return shadowOf(activity.findViewById(R.id.tv_follow_topic).getBackground()).getCreatedFromResId();
    }

    @Test
    public void signedInFollowToggles() {
        Backend.signIn();
        open("t1");
        assertEquals("关注", text(R.id.tv_follow_topic));

        activity.findViewById(R.id.tv_follow_topic).performClick();
        Backend.waitFor(() -> true);
        assertTrue(followsT1());
        assertEquals("已关注", text(R.id.tv_follow_topic));
        assertEquals(R.drawable.dd_topic_followed_btn_bkg, followBackground());

        // The follow guide opens the member's own personal page on its topic tab.
        PopupWindow guide = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(guide.isShowing());
        guide.getContentView().findViewById(R.id.tv_guide_button).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PersonalHomePageActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("topic", next.getStringExtra("tab"));
        assertTrue(next.getStringExtra("user").contains("\"member_id\":\"1001\""));
        assertFalse(guide.isShowing());
        PersonalHomePageActivity page = Robolectric.buildActivity(PersonalHomePageActivity.class, next).setup().get();
        Backend.waitFor(() -> true);
        // The topic tab is item 1 of the pager; its list holds two rows, with t1 in the second.
        assertEquals(1, ((ViewPager) page.findViewById(com.norvarel.dandan.R.id.view_pager)).getCurrentItem());
        RecyclerView topics = page.getSupportFragmentManager().getFragments().stream()
                .filter(TopicsFragment.class::isInstance).findFirst().get().getView().findViewById(R.id.taskcenter_rv);
        assertEquals(2, topics.getAdapter().getItemCount());
        assertEquals("周末去哪儿", ((TextView) topics.findViewHolderForAdapterPosition(1).itemView
                .findViewById(com.norvarel.dandan.R.id.tv_topic_name)).getText().toString());

        // A second tap unfollows without confirmation and restores the plain background.
        activity.findViewById(R.id.tv_follow_topic).performClick();
        Backend.waitFor(() -> true);
        assertFalse(followsT1());
        assertEquals("关注", text(R.id.tv_follow_topic));
        assertEquals(R.drawable.dd_topic_follow_btn_bkg, followBackground());
    }

    @Test
    public void signedOutFollowSignsInThenTogglesOnce() {
        open("t1");
        activity.findViewById(R.id.tv_follow_topic).performClick();
        // Signed out, the tap goes through sign-in and then follows once. Waiting on the server's
        // follow set covers the extra round trip.
        Backend.waitFor(this::followsT1);
        assertEquals("已关注", text(R.id.tv_follow_topic));
        assertTrue(Backend.reported("/topic/landingpage", "topic_detail_follow_click"));
    }

    @Test
    public void feedDetailPagesOnAndGivesItsListBack() {
        open("t1");
        // Grid position 2 is the second feed because position 0 is the header, so the detail gets
        // position 1.
        grid().findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(VideoDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(1, intent.getIntExtra("position", -1));

        VideoDetailActivity detail = Robolectric.buildActivity(VideoDetailActivity.class, intent).setup().get();
        RecyclerView pages = detail.findViewById(com.norvarel.dandan.R.id.rv_video);
        Backend.waitFor(() -> true);
        // The detail starts with the grid's six feeds and loads the second page itself when
        // scrolled to the end.
        assertEquals(6, pages.getAdapter().getItemCount());
        scrollToEnd(pages);
        assertEquals(8, pages.getAdapter().getItemCount());
        detail.onBackPressed();
        // Going back sets RESULT_OK, which the grid then receives.
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());

        shadowOf(activity).receiveResult(intent, Activity.RESULT_OK, null);
        assertEquals(8, feeds());
        // The cache entry keyed topic records that no page remains and the position the detail was
        // showing, which is above 1 after the scroll.
        assertFalse(FeedCacheManager.getInstance().get("topic").hasMore());
        int shown = ((LinearLayoutManager) pages.getLayoutManager()).findFirstVisibleItemPosition();
        assertTrue(shown > 1);
        assertEquals(shown, FeedCacheManager.getInstance().get("topic").getPosition());
    }
}
