/*
 * Builds the page from a member serialized as JSON in the "user" extra. It sets the header views
 * first, then creates two tab fragments with the same argument keys, a pager over them, and an app
 * bar whose dragging a fragment can switch off. The fragment list is the pager's only data source,
 * and it also decides which fragment gets the page-shown callback and forwarded activity results.
 * The "source" extra passes through to both tabs, and the "tab" extra picks the first tab shown.
 */
package com.norvarel.dandan.sub.personalhomepage.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvarel.dandan.R;
import com.norvarel.dandan.common.base.BaseActivity;
import com.norvarel.dandan.common.bizutil.MemberUtils;
import com.norvarel.dandan.common.page.contract.PageCallbacks;
import com.norvarel.dandan.common.user.bean.UserBaseData;
import com.norvarel.dandan.common.utils.imageloader.ImageLoader;
import com.norvarel.dandan.framework.core.util.ViewUtils;
import com.norvarel.dandan.sub.personalhomepage.fragment.PostSceneFragment;
import com.norvarel.dandan.sub.personalhomepage.fragment.TopicsFragment;
import com.norvarel.framework.core.utils.JSONUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * A member's personal page: the member's header over two tabs, works and topics. The own page
 * gives its tabs an empty member id.
 */
public class PersonalHomePageActivity extends BaseActivity implements PostSceneFragment.FragmentCallback {
    /**
     * Filled once in initViews, in pager order: index 0 is works, index 1 is topics. The pager
     * adapter, the page listener and onActivityResult all index into it.
     */
    private final List<Fragment> fragments = new ArrayList<>();
    private ViewPager viewPager;
    /**
     * Read by the app bar's drag callback on every drag attempt; true until a fragment turns it
     * off.
     */
    private boolean dragEnabled = true;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_personal_home_page;
    }

    @Override
    public void initViews() {
        // self decides the follow label's visibility, the tabs' member id and their empty-list
        // texts below.
        UserBaseData user = JSONUtils.fromJson(getIntent().getStringExtra("user"), UserBaseData.class);
        boolean self = MemberUtils.isSelf(user.getMemberId());
        ImageLoader.load(user.getAvatar(), (ImageView) findViewById(R.id.iv_avatar));
        ((TextView) findViewById(R.id.tv_nickname)).setText(user.getNickname());
        TextView followStatus = findViewById(R.id.tv_follow_status);
        // followStatus 1 picks the first label; any other value picks the second.
        followStatus.setText(user.getFollowStatus() == 1 ? "已关注" : "未关注");
        if (self) {
            ViewUtils.gone(followStatus);
        }

        String memberId = self ? "" : user.getMemberId();
        String source = getIntent().getStringExtra("source");
        // Both tabs get the same source and page name. Scene and the empty-list texts differ, and
        // the texts also depend on whether this is the user's own page.
        fragments.add(Fragment.instantiate(this, PostSceneFragment.class.getName(), tabArguments(memberId, source, "post",
                self ? "您还没有作品哦~" : "Ta还没有作品哦~", self ? "去上传" : "发现有趣的人")));
        fragments.add(Fragment.instantiate(this, TopicsFragment.class.getName(), tabArguments(memberId, source, "topic",
                self ? "您还没有关注话题哦~" : "Ta还没有关注话题哦~", "去发现")));

        viewPager = findViewById(R.id.view_pager);
        // getItem hands back the fragments already built in the list, so the adapter creates none
        // of its own.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // Titles follow the list's order; any position other than 0 gets the second title.
                return position == 0 ? "作品" : "话题";
            }
        });
        // Selected before the listener: the tab's fragment has no views yet and loads when it resumes.
        viewPager.setCurrentItem("topic".equals(getIntent().getStringExtra("tab")) ? 1 : 0);
        // Only selections made after this point reach onPageShown. Every fragment in the list must
        // implement PageCallbacks, or the cast fails.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                ((PageCallbacks) fragments.get(position)).onPageShown();
            }
        });
        ((TabLayout) findViewById(R.id.tab_layout)).setupWithViewPager(viewPager);

        // A new behavior is set on the app bar's layout params so that dragging can be checked
        // against dragEnabled.
        AppBarLayout.Behavior behavior = new AppBarLayout.Behavior();
        behavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
            @Override
            public boolean canDrag(@NonNull AppBarLayout appBarLayout) {
                return dragEnabled;
            }
        });
        ((CoordinatorLayout.LayoutParams) findViewById(R.id.app_bar).getLayoutParams()).setBehavior(behavior);
    }

    /**
     * Builds one tab's arguments. pageName is the same fixed path for both tabs; the other values
     * come from the caller.
     */
    private Bundle tabArguments(String memberId, String source, String scene, String emptyDescription, String emptyButton) {
        Bundle args = new Bundle();
        args.putString("memberId", memberId);
        args.putString("mSource", source);
        args.putString("pageName", "/user/personalHomePage");
        args.putString("scene", scene);
        args.putString("emptyDataDescription", emptyDescription);
        args.putString("emptyDataButtonText", emptyButton);
        return args;
    }

    /**
     * The header can be dragged only while the shown list is at its top.
     */
    @Override
    public void setDragTouchMode(boolean on) {
        // Called by a tab fragment through FragmentCallback. canDrag reads the field on each drag,
        // so the new value applies from the next drag.
        dragEnabled = on;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result only to the tab shown now. A result started from one tab goes to
        // whichever tab is current when it returns.
        fragments.get(viewPager.getCurrentItem()).onActivityResult(requestCode, resultCode, data);
    }
}
