package com.norvarel.dandan.topic.sub.topic;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvarel.dandan.common.base.BaseMvpFragment;
import com.norvarel.dandan.common.bizutil.FeedListUtils;
import com.norvarel.dandan.common.bizutil.MemberUtils;
import com.norvarel.dandan.common.bizutil.ScreenshotReporter;
import com.norvarel.dandan.common.feed.bean.HomeContentModel;
import com.norvarel.dandan.common.feed.bean.HomeFeedBean;
import com.norvarel.dandan.common.feed.bean.MemberModel;
import com.norvarel.dandan.common.feed.cache.FeedCache;
import com.norvarel.dandan.common.feed.cache.FeedCacheManager;
import com.norvarel.dandan.common.feed.event.follow.FollowChangeEvent;
import com.norvarel.dandan.common.router.PageRouter;
import com.norvarel.dandan.common.rxjava2.BaseObserver;
import com.norvarel.dandan.common.rxjava2.bus.RxBus;
import com.norvarel.dandan.common.screenshot.report.ScreenshotReportable;
import com.norvarel.dandan.common.user.bean.UserBaseData;
import com.norvarel.dandan.common.utils.AnalyticsUtils;
import com.norvarel.dandan.common.utils.LoginUtils;
import com.norvarel.dandan.common.utils.MsgUtils;
import com.norvarel.dandan.common.utils.NumberFormatUtils;
import com.norvarel.dandan.common.utils.StatusBarUtils;
import com.norvarel.dandan.common.utils.imageloader.ImageLoader;
import com.norvarel.dandan.common.widget.support.design.CollapsingToolbarLayoutExt;
import com.norvarel.dandan.common.widget.support.recyclerview.FixGridLayoutManager;
import com.norvarel.dandan.common.widget.support.recyclerview.GridSpacingItemDecoration;
import com.norvarel.dandan.framework.common.util.CollectionUtils;
import com.norvarel.dandan.framework.basic.util.MathUtils;
import com.norvarel.dandan.framework.common.util.StringUtils;
import com.norvarel.dandan.framework.core.util.ActivityHelper;
import com.norvarel.dandan.framework.core.util.BundleUtils;
import com.norvarel.dandan.framework.core.util.DensityUtils;
import com.norvarel.dandan.framework.core.util.DrawableUtils;
import com.norvarel.dandan.framework.core.util.ViewUtils;
import com.norvarel.dandan.framework.core.util.immersion.ImmersionHelper;
import com.norvarel.dandan.topic.R;
import com.norvarel.dandan.topic.sub.main.data.bean.TopicDetailBean;
import com.norvarel.dandan.topic.sub.main.inject.TopicInjector;
import com.norvarel.framework.core.utils.JSONUtils;
import com.norvarel.open.biz.account.UserModel;
import com.norvarel.open.qbase.account.AccountManager;
import com.norvarel.open.qbase.account.LoginEvent;
import com.norvarel.qukan.patch.InvokeResult;
import com.norvarel.qukan.patch.MethodTrampoline;
import com.qtt.perfmonitor.trace.core.MethodBeat;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhangqiang.visiblehelper.OnVisibilityChangeListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;

/**
 * Acts both as the presenter's view, receiving the load and follow results, and as a
 * screenshot-reportable page. The presenter is typed by the generic arguments and is set up by
 * injectDependencies.
 */
public class TopicFragment extends BaseMvpFragment<TopicContract.TopicView, TopicPresenter> implements ScreenshotReportable, TopicContract.TopicView {
    /**
     * Static and unset in the shown code; while it stays null, each method skips the invoke call
     * and runs its own body. Each anonymous class below declares its own field of the same name,
     * so the two are set independently.
     */
    public static MethodTrampoline sMethodTrampoline;
    /**
     * Created in initRecyclerView; reportScreenshotEvent asks it for the first and last visible
     * adapter positions, so that method needs setupViews to have run first.
     */
    private FixGridLayoutManager layoutManager;
    /**
     * Read from the "memberId" argument and kept unchanged when the key is missing; sent to the
     * presenter on every load and passed to the feed detail page.
     */
    String memberId;
    /**
     * Filled from the "mSource" argument, falling back to an empty string rather than the current
     * value; sent with the landing-page show event and to the feed detail page.
     */
    String source = "";
    String pageName = "";
    /**
     * Defaults to "topic" when no "scene" argument is given. It keys the FeedCacheManager entry
     * shared with the detail page and is appended to the screenshot report tag.
     */
    String scene = "topic";
    /**
     * Applied to the empty view only when non-empty, so a missing argument leaves the layout's own
     * text in place.
     */
    String emptyDataDescription;


    /**
     * Like the description above, it replaces the empty button's text only when non-empty.
     */
    String emptyDataButtonText;
    private SmartRefreshLayout refreshLayout;
    /**
     * Starts true and is overwritten by each page's has-more flag and by a restored cache;
     * onLoadMore requests another page only while it is true.
     */
    private boolean hasMore = true;
    /**
     * Null until the first showFeeds call stores the page's cursor; load-more passes it back to
     * the presenter, while refresh and retry pass an empty string.
     */
    private String cursor;
    private TopicFeedAdapter feedAdapter;
    private RecyclerView recyclerView;
    private View progressView;
    private View emptyView;
    private View networkErrorView;
    private TextView networkErrorTextView;
    private TextView emptyTextView;
    private TextView emptyButton;
    /**
     * Set after the first load so later onResume calls do not reload; afterwards onPageShown
     * reloads only when the list is empty.
     */
    private boolean hasLoaded;
    private AppBarLayout appBar;
    private TextView titleView;
    /**
     * Read from the "topic_id" argument, defaulting to an empty string; sent with every load,
     * follow toggle, analytics event and feed detail launch.
     */
    String topicId = "";

    private ImageView coverView;
    private TextView participateNumView;
    private TextView viewNumView;
    private TextView followButton;
    private TextView toolbarTitle;

    private TextView headerView;
    private CollapsingToolbarLayoutExt collapsingToolbar;
    /**
     * Holds at most one deferred follow toggle; a second logged-out click replaces it. The login
     * event handler runs it and then clears it so it cannot run twice.
     */
    private Runnable pendingAction;

    /**
     * Returns the field unless the trampoline intercepts the call; loadFeeds reads memberId
     * through this getter, although openFeedDetail reads the field directly.
     */
    private String getMemberId() {
        MethodBeat.i(6833);
        if (sMethodTrampoline != null) {
            MethodTrampoline trampoline = sMethodTrampoline;
            InvokeResult result = trampoline.invoke(2, 6329, this, new Object[0], String.class);

            if (result.intercepted && !result.passThrough) {
                MethodBeat.o(6833);
                return (String) result.value;
            }
        }
        MethodBeat.o(6833);
        return memberId;
    }

    /**
     * Like getMemberId, returns the field unless intercepted; openFeedDetail uses it for the
     * detail page's source.
     */
    private String getSource() {
        MethodBeat.i(6834);
        if (sMethodTrampoline != null) {
            MethodTrampoline trampoline = sMethodTrampoline;
            InvokeResult result = trampoline.invoke(2, 6330, this, new Object[0], String.class);

            if (result.intercepted && !result.passThrough) {
                MethodBeat.o(6834);
                return (String) result.value;
            }
        }
        MethodBeat.o(6834);
        return source;
    }

    /**
     * Returns topicId unless intercepted; used when loading and when toggling follow.
     */
    private String getTopicId() {
        MethodBeat.i(6835);
        if (sMethodTrampoline != null) {
            MethodTrampoline trampoline = sMethodTrampoline;
            InvokeResult result = trampoline.invoke(2, 6331, this, new Object[0], String.class);

            if (result.intercepted && !result.passThrough) {
                MethodBeat.o(6835);
                return (String) result.value;
            }
        }
        MethodBeat.o(6835);
        return topicId;
    }

    /**
     * Returns scene unless intercepted; the same value must be used for saving and reading
     * FeedCacheManager so the detail page round trip finds its entry.
     */
    private String getScene() {
        MethodBeat.i(6836);
        if (sMethodTrampoline != null) {
            MethodTrampoline trampoline = sMethodTrampoline;
            InvokeResult result = trampoline.invoke(2, 6332, this, new Object[0], String.class);

            if (result.intercepted && !result.passThrough) {
                MethodBeat.o(6836);
                return (String) result.value;
            }
        }
        MethodBeat.o(6836);
        return scene;
    }

    @Override
    public void parseArguments(@NonNull Bundle args) {
        MethodBeat.i(6837);
        if (sMethodTrampoline != null) {
            MethodTrampoline trampoline = sMethodTrampoline;
            InvokeResult result = trampoline.invoke(1, 6333, this, new Object[]{args}, void.class);

            if (result.intercepted && !result.passThrough) {
                MethodBeat.o(6837);
                return;
            }
        }
        // The superclass parses its own arguments first. For most keys below, the field's current
        // value is the fallback, so the field initializers act as defaults when a key is absent.
        super.parseArguments(args);
        memberId = BundleUtils.getString(args, "memberId", memberId);
        // Unlike the other keys, a missing "mSource" resets source to an empty string instead of
        // keeping its current value.
        source = BundleUtils.getString(args, "mSource", "");
        pageName = BundleUtils.getString(args, "pageName", pageName);
        scene = BundleUtils.getString(args, "scene", scene);
        emptyDataDescription = BundleUtils.getString(args, "emptyDataDescription", emptyDataDescription);
        emptyDataButtonText = BundleUtils.getString(args, "emptyDataButtonText", emptyDataButtonText);
        topicId = BundleUtils.getString(args, "topic_id", topicId);
        MethodBeat.o(6837);
    }

    @Override
    protected void injectDependencies() {
        MethodBeat.i(6838);
        if (sMethodTrampoline != null) {
            MethodTrampoline trampoline = sMethodTrampoline;
            InvokeResult result = trampoline.invoke(4, 6334, this, new Object[0], void.class);

            if (result.intercepted && !result.passThrough) {
                MethodBeat.o(6838);
                return;
            }
        }
        // Wires this fragment's dependencies, including the presenter used by loadFeeds and
        // toggleFollow.
        TopicInjector.getInstance().inject(this);
        MethodBeat.o(6838);
    }

    @Override
    public void bindViews(View container) {
        MethodBeat.i(6839);
        if (sMethodTrampoline != null) {
            MethodTrampoline trampoline = sMethodTrampoline;
            InvokeResult result = trampoline.invoke(1, 6335, this, new Object[]{container}, void.class);

            if (result.intercepted && !result.passThrough) {
                MethodBeat.o(6839);
                return;
            }
        }
        // Looks up every view later used by setupViews, the state helpers and the presenter
        // callbacks; each id must exist in the layout given by getLayoutId, or the later calls on
        // these fields fail.
        refreshLayout = container.findViewById(R.id.taskcenter_swipe);
        recyclerView = container.findViewById(R.id.taskcenter_rv);
        progressView = container.findViewById(R.id.view_progress);
        networkErrorView = container.findViewById(R.id.view_network_error);
        networkErrorTextView = container.findViewById(R.id.tvNoNetLine1);
        emptyView = container.findViewById(R.id.view_empty);
        emptyTextView = container.findViewById(R.id.tvLine1);
        emptyButton = container.findViewById(R.id.tvNoDataBtn);
        titleView = container.findViewById(R.id.tv_topic_title);
        // The cover image is found through findView rather than on the container like its
        // neighbours.
        coverView = findView(R.id.iv_topic_cover);
        participateNumView = container.findViewById(R.id.tv_take_in_num);
        viewNumView = container.findViewById(R.id.tv_watched_number);
        followButton = container.findViewById(R.id.tv_follow_topic);
        appBar = container.findViewById(R.id.app_bar);
        MethodBeat.o(6839);
    }

    @Override
    public void initData() {
        MethodBeat.i(6840);
        if (sMethodTrampoline != null) {
            MethodTrampoline trampoline = sMethodTrampoline;
            InvokeResult result = trampoline.invoke(1, 6336, this, new Object[0], void.class);

            if (result.intercepted && !result.passThrough) {
                MethodBeat.o(6840);
                return;
            }
        }
        // Does nothing beyond the trampoline check; the first load is started from onResume
        // instead.
        MethodBeat.o(6840);
    }

    @Override
    public void registerEvents() {
        MethodBeat.i(6841);
        if (sMethodTrampoline != null) {
            MethodTrampoline trampoline = sMethodTrampoline;
            InvokeResult result = trampoline.invoke(1, 6337, this, new Object[0], void.class);

            if (result.intercepted && !result.passThrough) {
                MethodBeat.o(6841);
                return;
            }
        }
        // The base class registers its own events before this fragment adds its login
        // subscription.
        super.registerEvents();
        // Login events are handled on the main thread and the subscription is tied to the
        // fragment's lifecycle through bindToLifecycle, so no callback runs after that binding
        // ends it.
        RxBus.getInstance().loginEvents()
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .doOnNext(new Consumer<LoginEvent>() {
                    public static MethodTrampoline sMethodTrampoline;

                    @Override
                    public void accept(LoginEvent event) throws Exception {
                        MethodBeat.i(6876);
                        if (sMethodTrampoline != null) {
                            MethodTrampoline trampoline = sMethodTrampoline;
                            InvokeResult result = trampoline.invoke(1, 6368, this, new Object[]{event}, void.class);

                            if (result.intercepted && !result.passThrough) {
                                MethodBeat.o(6876);
                                return;
                            }
                        }
                        // A logged-in event completes a follow click made while logged out; any
                        // other event reloads the first page with an empty cursor.
                        if (MemberUtils.isLoggedIn(event)) {
                            if (pendingAction != null) {
                                pendingAction.run();
                                // Cleared only after running, so a later login event does not
                                // repeat the toggle.
                                pendingAction = null;
                            }
                        } else {
                            loadFeeds(false, "");
                        }
                        MethodBeat.o(6876);
                    }
                }).subscribe();
        MethodBeat.o(6841);
    }

    /**
     * Casts the host to AppCompatActivity; setupViews depends on this to install the toolbar as
     * the action bar, and a host of another type fails the cast.
     */
    public AppCompatActivity getHostActivity() {
        MethodBeat.i(6842);
        if (sMethodTrampoline != null) {
            MethodTrampoline trampoline = sMethodTrampoline;
            InvokeResult result = trampoline.invoke(1, 6338, this, new Object[0], AppCompatActivity.class);

            if (result.intercepted && !result.passThrough) {
                MethodBeat.o(6842);
                return (AppCompatActivity) result.value;
            }
        }
        MethodBeat.o(6842);
        return (AppCompatActivity) super.getActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(6843);
        if (sMethodTrampoline != null) {
            MethodTrampoline trampoline = sMethodTrampoline;
            InvokeResult result = trampoline.invoke(1, 6340, this, new Object[]{savedInstanceState}, void.class);

            if (result.intercepted && !result.passThrough) {
                MethodBeat.o(6843);
                return;
            }
        }
        super.onCreate(savedInstanceState);
        // Each time the page becomes visible, a landing-page show event is sent; before the topic
        // detail has arrived, trackTopicLandingShow sends nothing.
        getVisibleHelper().addVisibilityChangeListener(new OnVisibilityChangeListener() {
            public static MethodTrampoline sMethodTrampoline;

            @Override
            public void onVisibilityChange(boolean visible) {
                MethodBeat.i(6883);
                if (sMethodTrampoline != null) {
                    MethodTrampoline trampoline = sMethodTrampoline;
                    InvokeResult result = trampoline.invoke(1, 6374, this, new Object[]{visible}, void.class);

                    if (result.intercepted && !result.passThrough) {
                        MethodBeat.o(6883);
                        return;
                    }
                }
                if (visible) {
                    trackTopicLandingShow();
                }
                MethodBeat.o(6883);
            }
        });
        MethodBeat.o(6843);
    }

    /**
     * Reports a show event with the topic's id, name, counts and source. Called from the
     * visibility listener and once from the first showTopicDetail, so a single visit can report
     * both when the data arrives while visible.
     */
    private void trackTopicLandingShow() {
        MethodBeat.i(6844);
        if (sMethodTrampoline != null) {
            MethodTrampoline trampoline = sMethodTrampoline;
            InvokeResult result = trampoline.invoke(2, 6341, this, new Object[0], void.class);

            if (result.intercepted && !result.passThrough) {
                MethodBeat.o(6844);
                return;
            }
        }
        // Without topic data there is no title or counts to send, so nothing is reported.
        if (topicData != null) {
            HashMap<String, String> params = new HashMap<>();
            // Each value is concatenated with an empty string, so a null becomes the text "null"
            // and numbers become decimal strings, for example a participant count of 1200 becomes
            // "1200".
            params.put("topic_id", topicId + "");
            params.put("topic_name", topicData.getTitle() + "");
            params.put("participate_num", topicData.getParticipateNum() + "");
            params.put("view_num", topicData.getViewNum() + "");
            params.put("source", source + "");
            AnalyticsUtils.reportShow("/topic/landingpage", "on_topic_landingpage_show", params);
        }
        MethodBeat.o(6844);
    }

    @Override
    public void setupViews() {
        MethodBeat.i(6845);
        if (sMethodTrampoline != null) {
            MethodTrampoline trampoline = sMethodTrampoline;
            InvokeResult result = trampoline.invoke(1, 6342, this, new Object[0], void.class);

            if (result.intercepted && !result.passThrough) {
                MethodBeat.o(6845);
                return;
            }
        }
        // The toolbar becomes the activity's action bar with an up arrow; its built-in title is
        // blanked so only the separate toolbar title view shows text.
        Toolbar toolbar = findView(R.id.toolbar);
        getHostActivity().setSupportActionBar(toolbar);
        getHostActivity().getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getHostActivity().getSupportActionBar().setTitle("");
        toolbarTitle = findView(R.id.toolbar_title);
        toolbarTitle.setText("");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            public static MethodTrampoline sMethodTrampoline;

            @Override
            public void onClick(View v) {
                MethodBeat.i(6884);
                if (sMethodTrampoline != null) {
                    MethodTrampoline trampoline = sMethodTrampoline;
                    InvokeResult result = trampoline.invoke(1, 6375, this, new Object[]{v}, void.class);

                    if (result.intercepted && !result.passThrough) {
                        MethodBeat.o(6884);
                        return;
                    }
                }
                // The navigation icon closes the host activity rather than popping a back stack.
                ActivityHelper.finish(getActivity());
                MethodBeat.o(6884);
            }
        });
        // The icon is set from the resource, then replaced by a white-tinted copy to suit the
        // expanded header over the cover.
        toolbar.setNavigationIcon(R.mipmap.dd_topic_back);
        toolbar.setNavigationIcon(DrawableUtils.tint(toolbar.getNavigationIcon(), Color.WHITE));
        collapsingToolbar = findView(R.id.collapsing_toolbar_layout);
        // Switches the header look with the collapse state: collapsed shows dark status-bar icons,
        // hides the blurred background and shows the toolbar title; expanded reverses all three.
        collapsingToolbar.setOnStateChangeListener(new CollapsingToolbarLayoutExt.OnStateChangeListener() {
            public static MethodTrampoline sMethodTrampoline;

            @Override
            public void onStateChange(boolean isCollapsed, boolean isCollapsing) {
                MethodBeat.i(6885);
                if (sMethodTrampoline != null) {
                    MethodTrampoline trampoline = sMethodTrampoline;
                    InvokeResult result = trampoline.invoke(1, 6376, this, new Object[]{isCollapsed, isCollapsing}, void.class);

                    if (result.intercepted && !result.passThrough) {
                        MethodBeat.o(6885);
                        return;
                    }
                }
                if (isCollapsed) {
                    StatusBarUtils.setDarkMode(getActivity(), true);
                    ViewUtils.invisible(findView(R.id.fl_bkg));
                    ViewUtils.visible(findView(R.id.toolbar_title));
                    // Re-tints the current navigation icon each time rather than reloading the
                    // resource, giving dark grey when collapsed and white when expanded.
                    toolbar.setNavigationIcon(DrawableUtils.tint(toolbar.getNavigationIcon(), 0xFF303741));
                } else {
                    ViewUtils.visible(findView(R.id.fl_bkg));
                    ViewUtils.invisible(findView(R.id.toolbar_title));
                    StatusBarUtils.setDarkMode(getActivity(), false);
                    toolbar.setNavigationIcon(DrawableUtils.tint(toolbar.getNavigationIcon(), Color.WHITE));
                }
                MethodBeat.o(6885);
            }
        });

        collapsingToolbar.setExpandedTitleTextAppearance(R.style.TopicCollapsingTextStyle);
        collapsingToolbar.setCollapsedTitleTextAppearance(R.style.TopicCollapsingTextStyle);
        // Starts in the loading state with the empty and error views hidden; showFeeds or
        // showLoadError changes this once the presenter answers.
        progressView.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
        networkErrorView.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(emptyDataDescription)) {
            emptyTextView.setText(emptyDataDescription);
        }
        if (!TextUtils.isEmpty(emptyDataButtonText)) {
            emptyButton.setText(emptyDataButtonText);
        }
        // Retrying from the empty view reloads the first page with an empty cursor.
        emptyButton.setOnClickListener(new View.OnClickListener() {
            public static MethodTrampoline sMethodTrampoline;

            @Override
            public void onClick(View v) {
                MethodBeat.i(6886);
                if (sMethodTrampoline != null) {
                    MethodTrampoline trampoline = sMethodTrampoline;
                    InvokeResult result = trampoline.invoke(1, 6377, this, new Object[]{v}, void.class);

                    if (result.intercepted && !result.passThrough) {
                        MethodBeat.o(6886);
                        return;
                    }
                }
                loadFeeds(false, "");
                MethodBeat.o(6886);
            }
        });
        // Tapping the network error view also retries the first page.
        networkErrorView.setOnClickListener(new View.OnClickListener() {
            public static MethodTrampoline sMethodTrampoline;

            @Override
            public void onClick(View v) {
                MethodBeat.i(6887);
                if (sMethodTrampoline != null) {
                    MethodTrampoline trampoline = sMethodTrampoline;
                    InvokeResult result = trampoline.invoke(1, 6378, this, new Object[]{v}, void.class);

                    if (result.intercepted && !result.passThrough) {
                        MethodBeat.o(6887);
                        return;
                    }
                }
                loadFeeds(false, "");
                MethodBeat.o(6887);
            }
        });
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        // Pull-to-refresh always restarts from the first page, discarding the saved cursor.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            public static MethodTrampoline sMethodTrampoline;

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                MethodBeat.i(6888);
                if (sMethodTrampoline != null) {
                    MethodTrampoline trampoline = sMethodTrampoline;
                    InvokeResult result = trampoline.invoke(1, 6379, this, new Object[]{refreshLayout}, void.class);

                    if (result.intercepted && !result.passThrough) {
                        MethodBeat.o(6888);
                        return;
                    }
                }
                loadFeeds(false, "");
                MethodBeat.o(6888);
            }
        });
        // Asks for the next page with the stored cursor only while the last response said there is
        // more.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            public static MethodTrampoline sMethodTrampoline;

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                MethodBeat.i(6889);
                if (sMethodTrampoline != null) {
                    MethodTrampoline trampoline = sMethodTrampoline;
                    InvokeResult result = trampoline.invoke(1, 6380, this, new Object[]{refreshLayout}, void.class);

                    if (result.intercepted && !result.passThrough) {
                        MethodBeat.o(6889);
                        return;
                    }
                }
                if (hasMore) {
                    loadFeeds(false, cursor);
                }
                MethodBeat.o(6889);
            }
        });
        // Must run before the follow-change subscription and the item click path, which both use
        // feedAdapter, and before reportScreenshotEvent, which needs layoutManager.
        initRecyclerView();
        // Keeps follow flags in the grid in step with follow changes made elsewhere; the
        // subscription is bound to the fragment's lifecycle.
        FollowChangeEvent.observe().compose(bindToLifecycle()).subscribe(new BaseObserver<FollowChangeEvent>() {
            public static MethodTrampoline sMethodTrampoline;

            @Override
            public void onNext(FollowChangeEvent value) {
                MethodBeat.i(6890);
                if (sMethodTrampoline != null) {
                    MethodTrampoline trampoline = sMethodTrampoline;
                    InvokeResult result = trampoline.invoke(1, 6381, this, new Object[]{value}, void.class);

                    if (result.intercepted && !result.passThrough) {
                        MethodBeat.o(6890);
                        return;
                    }
                }
                super.onNext(value);
                // Every loaded item whose member id matches the event's gets the new follow
                // status; items without a member are skipped.
                final List<HomeContentModel> data = feedAdapter.getData();
                for (HomeContentModel item : data) {
                    MemberModel member = item.getMember();
                    if (member != null && member.getMember_id() == value.getMemberId()) {
                        item.setFollow_status(value.getFollowStatus());
                    }
                }
                MethodBeat.o(6890);
            }
        });
        followButton.setOnClickListener(new View.OnClickListener() {
            public static MethodTrampoline sMethodTrampoline;

            @Override
            public void onClick(View v) {
                MethodBeat.i(6878);
                if (sMethodTrampoline != null) {
                    MethodTrampoline trampoline = sMethodTrampoline;
                    InvokeResult result = trampoline.invoke(1, 6369, this, new Object[]{v}, void.class);

                    if (result.intercepted && !result.passThrough) {
                        MethodBeat.o(6878);
                        return;
                    }
                }
                // A logged-in user toggles at once; otherwise the login page opens with the
                // landing-page path and click name, and the toggle waits in pendingAction.
                if (AccountManager.isLogin()) {
                    toggleFollow();
                } else {
                    LoginUtils.startLogin(getContext(), "/topic/landingpage", "topic_detail_follow_click");
                    // toggle the follow state once the login has finished
                    pendingAction = new Runnable() {
                        public static MethodTrampoline sMethodTrampoline;

                        @Override
                        public void run() {
                            MethodBeat.i(6879);
                            if (sMethodTrampoline != null) {
                                MethodTrampoline trampoline = sMethodTrampoline;
                                InvokeResult result = trampoline.invoke(1, 6370, this, new Object[0], void.class);

                                if (result.intercepted && !result.passThrough) {
                                    MethodBeat.o(6879);
                                    return;
                                }
                            }
                            toggleFollow();
                            MethodBeat.o(6879);
                        }
                    };
                }
                MethodBeat.o(6878);
            }
        });
        // The app bar starts collapsed and disabled so the empty header cannot be dragged open
        // before the topic detail arrives; showTopicDetail expands it.
        setAppBarExpanded(false);
        MethodBeat.o(6845);
    }

    /**
     * Sends the current follow flag so the presenter can choose whether to follow or unfollow; the
     * outcome returns through onFollowStateChanged, which updates topicData and the button.
     */
    private void toggleFollow() {
        MethodBeat.i(6846);
        if (sMethodTrampoline != null) {
            MethodTrampoline trampoline = sMethodTrampoline;
            InvokeResult result = trampoline.invoke(2, 6343, this, new Object[0], void.class);

            if (result.intercepted && !result.passThrough) {
                MethodBeat.o(6846);
                return;
            }
        }
        // Before the topic detail has loaded there is no follow flag to send, so the click has no
        // effect.
        if (topicData == null) {
            MethodBeat.o(6846);
            return;
        } else {
            presenter.toggleFollow(topicData.isIsFollowing(), getTopicId());
            MethodBeat.o(6846);
        }
    }

    @Override
    public String getPageName() {
        MethodBeat.i(6847);
        if (sMethodTrampoline != null) {
            MethodTrampoline trampoline = sMethodTrampoline;
            InvokeResult result = trampoline.invoke(1, 6344, this, new Object[0], String.class);

            if (result.intercepted && !result.passThrough) {
                MethodBeat.o(6847);
                return (String) result.value;
            }
        }
        MethodBeat.o(6847);
        // Returns null unless the trampoline supplies a value.
        return null;
    }

    @Override
    public void onResume() {
        MethodBeat.i(6848);
        if (sMethodTrampoline != null) {
            MethodTrampoline trampoline = sMethodTrampoline;
            InvokeResult result = trampoline.invoke(1, 6345, this, new Object[0], void.class);

            if (result.intercepted && !result.passThrough) {
                MethodBeat.o(6848);
                return;
            }
        }
        // The superclass resume runs first; loading is then skipped while the fragment is hidden
        // or not marked visible to the user.
        super.onResume();
        if (isHidden() || !getUserVisibleHint()) {
            MethodBeat.o(6848);
            return;
        }
        // Only the first qualifying resume loads; later resumes rely on onPageShown, which reloads
        // only when the list is empty.
        if (!hasLoaded) {
            loadFeeds(true, "");
            hasLoaded = true;
        }
        MethodBeat.o(6848);
    }

    @Override
    public int getLayoutId() {
        MethodBeat.i(6849);
        if (sMethodTrampoline != null) {
            MethodTrampoline trampoline = sMethodTrampoline;
            InvokeResult result = trampoline.invoke(1, 6346, this, new Object[0], int.class);

            if (result.intercepted && !result.passThrough) {
                MethodBeat.o(6849);
                return (Integer) result.value;
            }
        }
        MethodBeat.o(6849);
        // The layout must contain every id looked up in bindViews and setupViews.
        return R.layout.dd_topic_fragment_main;
    }

    private void initRecyclerView() {
        MethodBeat.i(6850);
        if (sMethodTrampoline != null) {
            MethodTrampoline trampoline = sMethodTrampoline;
            InvokeResult result = trampoline.invoke(2, 6347, this, new Object[0], void.class);

            if (result.intercepted && !result.passThrough) {
                MethodBeat.o(6850);
                return;
            }
        }
        // Pads the toolbar for the status bar before the grid is configured.
        ImmersionHelper.fitsStatusBar(findView(R.id.toolbar));
        // Three columns with 4 dp spacing between items.
        layoutManager = new FixGridLayoutManager(getContext(), 3);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(DensityUtils.dp2px(getContext(), 4.0F)));
        // Starts with an empty list; showFeeds and onActivityResult fill it.
        feedAdapter = new TopicFeedAdapter(CollectionUtils.newArrayList());
        feedAdapter.setOnItemClickListener(new TopicFeedAdapter.OnItemClickListener() {
            public static MethodTrampoline sMethodTrampoline;

            @Override
            public void onItemClick(HomeContentModel model, int position) {
                MethodBeat.i(6880);
                if (sMethodTrampoline != null) {
                    MethodTrampoline trampoline = sMethodTrampoline;
                    InvokeResult result = trampoline.invoke(1, 6371, this, new Object[]{model, position}, void.class);

                    if (result.intercepted && !result.passThrough) {
                        MethodBeat.o(6880);
                        return;
                    }
                }
                // A null model is ignored. Otherwise the full list, cursor, has-more flag and the
                // item's index are saved under the scene key before the detail page opens, so that
                // page and onActivityResult can share that state.
                if (model != null) {

                    List<HomeContentModel> feeds = feedAdapter.getData();
                    // The index comes from the item's feed id within the data list, so it is
                    // independent of the header row counted in adapter positions.
                    int index = FeedListUtils.indexOf(feeds, model.getFeed_id());
                    FeedCacheManager.getInstance().save(getScene(),
                            feeds,
                            cursor,
                            hasMore,
                            index);
                    HashMap<String, String> params = new HashMap<>();
                    // The click event is reported only after the topic detail has loaded; the
                    // detail page opens either way.
                    if (topicData != null) {
                        params.put("topic_id", topicId + "");
                        params.put("topic_name", topicData.getTitle() + "");
                        params.put("position", position + "");
                        params.put("feed_id", model.getFeed_id() + "");
                        AnalyticsUtils.reportClick("topic_landing_page", "on_topic_video_click", params);
                    }
                    openFeedDetail(model);
                }
                MethodBeat.o(6880);
            }
        });
        recyclerView.setAdapter(feedAdapter);
        // Item animations are turned off.
        recyclerView.setItemAnimator(null);
        // The header is a text view for the topic description, added to the adapter so it takes
        // adapter position 0 and shifts every feed item by one; it stays hidden until
        // showTopicDetail fills it.
        headerView = (TextView) ViewUtils.inflate(recyclerView, R.layout.dd_feed_card_fragment_main_header);
        ViewUtils.gone(headerView);
        feedAdapter.addHeaderView(headerView);
        MethodBeat.o(6850);
    }

    @Override
    public void autoRefresh() {
        MethodBeat.i(6851);
        if (sMethodTrampoline != null) {
            MethodTrampoline trampoline = sMethodTrampoline;
            InvokeResult result = trampoline.invoke(1, 6348, this, new Object[0], void.class);

            if (result.intercepted && !result.passThrough) {
                MethodBeat.o(6851);
                return;
            }
        }
        // Starts the refresh layout's refresh, which reaches the refresh listener and so reloads
        // the first page.
        refreshLayout.autoRefresh();
        MethodBeat.o(6851);
    }

    public void refreshIfEmpty() {
        MethodBeat.i(6852);
        if (sMethodTrampoline != null) {
            MethodTrampoline trampoline = sMethodTrampoline;
            InvokeResult result = trampoline.invoke(1, 6349, this, new Object[0], void.class);

            if (result.intercepted && !result.passThrough) {
                MethodBeat.o(6852);
                return;
            }
        }
        // Refreshes only when no feed items are loaded; a non-empty list is left as is.
        if (isDataEmpty()) {
            autoRefresh();
        }
        MethodBeat.o(6852);
    }

    @Override
    public boolean isDataEmpty() {
        MethodBeat.i(6853);
        if (sMethodTrampoline != null) {
            MethodTrampoline trampoline = sMethodTrampoline;
            InvokeResult result = trampoline.invoke(1, 6350, this, new Object[0], boolean.class);

            if (result.intercepted && !result.passThrough) {
                MethodBeat.o(6853);
                return (Boolean) result.value;
            }
        }
        // True before initRecyclerView has created the adapter and whenever its data list is
        // empty; the header view is not counted.
        boolean empty = feedAdapter == null ? true : CollectionUtils.isEmpty(feedAdapter.getData());
        MethodBeat.o(6853);
        return empty;
    }

    @Override
    public void onPageShown() {
        MethodBeat.i(6854);
        if (sMethodTrampoline != null) {
            MethodTrampoline trampoline = sMethodTrampoline;
            InvokeResult result = trampoline.invoke(1, 6351, this, new Object[0], void.class);

            if (result.intercepted && !result.passThrough) {
                MethodBeat.o(6854);
                return;
            }
        }
        // Showing the page again reloads only when the grid is empty.
        refreshIfEmpty();
        MethodBeat.o(6854);
    }

    private void loadFeeds(boolean isFirstPage, String cursor) {
        MethodBeat.i(6855);
        if (sMethodTrampoline != null) {
            MethodTrampoline trampoline = sMethodTrampoline;
            InvokeResult result = trampoline.invoke(2, 6352, this, new Object[]{isFirstPage, cursor}, void.class);

            if (result.intercepted && !result.passThrough) {
                MethodBeat.o(6855);
                return;
            }
        }
        // Only the cursor, scene, member id and topic id reach the presenter; the isFirstPage
        // argument is not forwarded. An empty cursor asks for the start of the list.
        presenter.loadData(cursor, getScene(), getMemberId(), getTopicId());
        MethodBeat.o(6855);
    }

    private void showContentView() {
        MethodBeat.i(6856);
        if (sMethodTrampoline != null) {
            MethodTrampoline trampoline = sMethodTrampoline;
            InvokeResult result = trampoline.invoke(2, 6353, this, new Object[0], void.class);

            if (result.intercepted && !result.passThrough) {
                MethodBeat.o(6856);
                return;
            }
        }
        // Hides all three overlays so the list underneath is visible.
        emptyView.setVisibility(View.GONE);
        progressView.setVisibility(View.GONE);
        networkErrorView.setVisibility(View.GONE);
        MethodBeat.o(6856);
    }

    private void showNetworkError(String msg) {
        MethodBeat.i(6857);
        if (sMethodTrampoline != null) {
            MethodTrampoline trampoline = sMethodTrampoline;
            InvokeResult result = trampoline.invoke(2, 6354, this, new Object[]{msg}, void.class);

            if (result.intercepted && !result.passThrough) {
                MethodBeat.o(6857);
                return;
            }
        }
        emptyView.setVisibility(View.GONE);
        progressView.setVisibility(View.GONE);
        networkErrorView.setVisibility(View.VISIBLE);
        // An empty or null message keeps the layout's default error text.
        if (networkErrorTextView != null && !TextUtils.isEmpty(msg)) {
            networkErrorTextView.setText(msg);
        }
        MethodBeat.o(6857);
    }

    public void showEmptyView() {
        MethodBeat.i(6858);
        if (sMethodTrampoline != null) {
            MethodTrampoline trampoline = sMethodTrampoline;
            InvokeResult result = trampoline.invoke(1, 6355, this, new Object[0], void.class);

            if (result.intercepted && !result.passThrough) {
                MethodBeat.o(6858);
                return;
            }
        }
        // Exactly one overlay is visible after this call, as in the other two state helpers.
        emptyView.setVisibility(View.VISIBLE);
        progressView.setVisibility(View.GONE);
        networkErrorView.setVisibility(View.GONE);
        MethodBeat.o(6858);
    }

    /**
     * Null until the first showTopicDetail call; analytics, follow toggling and
     * onFollowStateChanged read it and skip their work while it is null.
     */
    private TopicDetailBean.Data topicData;

    @Override
    public void showTopicDetail(boolean isFirstPage, @NonNull TopicDetailBean.Data data, @NonNull HomeFeedBean.Data feedData) {
        MethodBeat.i(6859);
        if (sMethodTrampoline != null) {
            MethodTrampoline trampoline = sMethodTrampoline;
            InvokeResult result = trampoline.invoke(1, 6356, this, new Object[]{isFirstPage, data, feedData}, void.class);

            if (result.intercepted && !result.passThrough) {
                MethodBeat.o(6859);
                return;
            }
        }
        // Stored before tracking on the first arrival so trackTopicLandingShow has data to send;
        // later calls replace the data without reporting again.
        if (topicData == null) {
            topicData = data;
            trackTopicLandingShow();
        }
        topicData = data;
        // The same cover URL feeds both the blurred header background and the 4 dp rounded cover
        // image.
        ImageLoader.loadBlur(data.getCover(), findView(R.id.iv_bkg), 5);
        ImageLoader.loadRounded(getContext(), data.getCover(), coverView, 0, 0, DensityUtils.dp2px(getContext(), 4.0F));
        toolbarTitle.setText(data.getTitle());
        titleView.setText(data.getTitle());
        // Counts go through NumberFormatUtils.format before the unit text is appended.
        participateNumView.setText(NumberFormatUtils.format(data.getParticipateNum()) + "人参与");
        viewNumView.setText(NumberFormatUtils.format(data.getViewNum()) + "次播放");
        // The description header is shown only now that there is text for it.
        ViewUtils.visible(headerView);
        updateFollowButton(data.isIsFollowing());
        headerView.setText(data.getDesc());
        // Feeds are placed before the app bar is expanded and the follow button shown, so the
        // error path's hidden button reappears only with fresh data.
        showFeeds(isFirstPage, feedData);
        StatusBarUtils.setDarkMode(getActivity(), false);
        setAppBarExpanded(true);
        ViewUtils.visible(followButton);
        MethodBeat.o(6859);
    }

    private void setAppBarExpanded(final boolean expand) {
        MethodBeat.i(6860);
        if (sMethodTrampoline != null) {
            MethodTrampoline trampoline = sMethodTrampoline;
            InvokeResult result = trampoline.invoke(2, 6357, this, new Object[]{expand}, void.class);

            if (result.intercepted && !result.passThrough) {
                MethodBeat.o(6860);
                return;
            }
        }
        // The change is posted to the app bar's queue, so it runs after any pending layout pass
        // rather than at once.
        appBar.post(new Runnable() {
            public static MethodTrampoline sMethodTrampoline;

            @Override
            public void run() {
                MethodBeat.i(6881);
                if (sMethodTrampoline != null) {
                    MethodTrampoline trampoline = sMethodTrampoline;
                    InvokeResult result = trampoline.invoke(1, 6372, this, new Object[0], void.class);

                    if (result.intercepted && !result.passThrough) {
                        MethodBeat.o(6881);
                        return;
                    }
                }
                // Expanding enables the bar before animating it open and lets the grid's scroll
                // drive it; collapsing animates it shut before disabling it and stops nested
                // scrolling so the bar stays shut.
                if (expand) {
                    appBar.setEnabled(true);
                    appBar.setExpanded(true, true);
                    recyclerView.setNestedScrollingEnabled(true);
                } else {
                    appBar.setExpanded(false, true);
                    appBar.setEnabled(false);
                    recyclerView.setNestedScrollingEnabled(false);
                }
                MethodBeat.o(6881);
            }
        });
        MethodBeat.o(6860);
    }

    private void updateFollowButton(boolean followed) {
        MethodBeat.i(6861);
        if (sMethodTrampoline != null) {
            MethodTrampoline trampoline = sMethodTrampoline;
            InvokeResult result = trampoline.invoke(2, 6358, this, new Object[]{followed}, void.class);

            if (result.intercepted && !result.passThrough) {
                MethodBeat.o(6861);
                return;
            }
        }
        // Text and background reflect the given flag only; the stored topic data is updated
        // elsewhere.
        if (followed) {
            followButton.setText("已关注");
            followButton.setBackgroundResource(R.drawable.dd_topic_followed_btn_bkg);
        } else {
            followButton.setText("关注");
            followButton.setBackgroundResource(R.drawable.dd_topic_follow_btn_bkg);
        }
        MethodBeat.o(6861);
    }

    @Override
    public void showFeeds(boolean isFirstPage, @NonNull HomeFeedBean.Data data) {
        MethodBeat.i(6862);
        if (sMethodTrampoline != null) {
            MethodTrampoline trampoline = sMethodTrampoline;
            InvokeResult result = trampoline.invoke(1, 6359, this, new Object[]{isFirstPage, data}, void.class);

            if (result.intercepted && !result.passThrough) {
                MethodBeat.o(6862);
                return;
            }
        }
        // Both finish calls run because either a refresh or a load-more may be in progress.
        progressView.setVisibility(View.GONE);
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        final List<HomeContentModel> feeds = data.getFeeds();
        // The first page replaces the whole list, and a null feed list becomes an empty one.
        // Any other page is appended. The presenter marks a cursor-less load as the first page,
        // so a reload replaces what is shown.
        if (isFirstPage) {
            feedAdapter.setNewData(CollectionUtils.orEmpty(feeds));

        } else {
            feedAdapter.addData(feeds);
        }
        // The paging state is taken from this response before the empty check, so a later
        // load-more uses the newest cursor.
        hasMore = data.isHas_more();
        cursor = data.getCursor();
        refreshLayout.setEnableLoadMore(hasMore);
        // With nothing to show, load-more stays off even if the server reported more; for example
        // a first page of zero feeds with has-more true shows the empty view and disables
        // load-more.
        if (isDataEmpty()) {
            showEmptyView();
            refreshLayout.setEnableLoadMore(false);
        } else {
            showContentView();
        }
        MethodBeat.o(6862);
    }

    @Override
    public void showLoadError(String msg) {
        MethodBeat.i(6863);
        if (sMethodTrampoline != null) {
            MethodTrampoline trampoline = sMethodTrampoline;
            InvokeResult result = trampoline.invoke(1, 6360, this, new Object[]{msg}, void.class);

            if (result.intercepted && !result.passThrough) {
                MethodBeat.o(6863);
                return;
            }
        }
        // An error replaces the content only when nothing is loaded: load-more is turned off, the
        // header collapsed and the follow button hidden. With items on screen the list stays and
        // only the spinners stop.
        if (isDataEmpty()) {
            refreshLayout.setEnableLoadMore(false);
            setAppBarExpanded(false);
            ViewUtils.gone(followButton);
            showNetworkError(StringUtils.nullToEmpty(msg));
        }
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        MethodBeat.o(6863);
    }

    @Override
    public void showDefaultError() {
        MethodBeat.i(6864);
        if (sMethodTrampoline != null) {
            MethodTrampoline trampoline = sMethodTrampoline;
            InvokeResult result = trampoline.invoke(1, 6361, this, new Object[0], void.class);

            if (result.intercepted && !result.passThrough) {
                MethodBeat.o(6864);
                return;
            }
        }
        // An empty message leaves the error view's default text in place.
        showLoadError("");
        MethodBeat.o(6864);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        MethodBeat.i(6865);
        if (sMethodTrampoline != null) {
            MethodTrampoline trampoline = sMethodTrampoline;
            InvokeResult result = trampoline.invoke(1, 6362, this, new Object[]{requestCode, resultCode, data}, void.class);

            if (result.intercepted && !result.passThrough) {
                MethodBeat.o(6865);
                return;
            }
        }
        // The result is used only when the feed detail page returned OK with its request code and
        // the presenter exists.
        super.onActivityResult(requestCode, resultCode, data);
        // 10001 is the request code used when opening the feed detail page
        if (resultCode != Activity.RESULT_OK || requestCode != 10001 || presenter == null) {
            MethodBeat.o(6865);
            return;
        }
        // Reads the entry saved under the same scene key when the item was clicked; with no entry
        // the list is left unchanged.
        FeedCache cache = FeedCacheManager.getInstance().get(getScene());
        if (cache == null) {
            MethodBeat.o(6865);
            return;
        }
        List<HomeContentModel> models = cache.getFeeds();
        // An empty cached list leaves the current grid, cursor and has-more flag untouched.
        if (!CollectionUtils.isEmpty(models)) {
            feedAdapter.setNewData(models);
            // Scrolling must use the position stored with the cache, shifted by one for the header.
            // The cursor and has-more flag are restored too, so the next load-more continues from
            // where the detail page stopped rather than from this page's older cursor.
            recyclerView.scrollToPosition(cache.getPosition() + 1);
            cursor = cache.getCursor();
            hasMore = cache.hasMore();
        }
        MethodBeat.o(6865);
    }

    @Override
    public void onFollowStateChanged(boolean followed) {
        MethodBeat.i(6866);
        if (sMethodTrampoline != null) {
            MethodTrampoline trampoline = sMethodTrampoline;
            InvokeResult result = trampoline.invoke(1, 6363, this, new Object[]{followed}, void.class);

            if (result.intercepted && !result.passThrough) {
                MethodBeat.o(6866);
                return;
            }
        }
        // Updating the stored flag keeps the next toggle sending the current state.
        if (topicData != null) {
            topicData.setIsFollowing(followed);
        }
        // The follow guide appears only when the topic becomes followed, not on unfollow.
        if (followed) {
            showFollowGuide();
        }
        updateFollowButton(followed);
        MethodBeat.o(6866);
    }

    private void showFollowGuide() {
        MethodBeat.i(6867);
        if (sMethodTrampoline != null) {
            MethodTrampoline trampoline = sMethodTrampoline;
            InvokeResult result = trampoline.invoke(2, 6364, this, new Object[0], void.class);

            if (result.intercepted && !result.passThrough) {
                MethodBeat.o(6867);
                return;
            }
        }
        Rect followButtonRect = new Rect();
        // The button's visible rectangle in window coordinates anchors the guide popup.
        followButton.getGlobalVisibleRect(followButtonRect);
        final FollowGuidePopup guide = new FollowGuidePopup(getContext());
        guide.setOnButtonClickListener(new View.OnClickListener() {
            public static MethodTrampoline sMethodTrampoline;

            @Override
            public void onClick(View v) {
                MethodBeat.i(6882);
                if (sMethodTrampoline != null) {
                    MethodTrampoline trampoline = sMethodTrampoline;
                    InvokeResult result = trampoline.invoke(1, 6373, this, new Object[]{v}, void.class);

                    if (result.intercepted && !result.passThrough) {
                        MethodBeat.o(6882);
                        return;
                    }
                }
                // The guide's button opens the current account's user homepage, built from its
                // avatar, member id, nickname and sex serialized to JSON, then closes the guide.
                UserModel userModel = AccountManager.getUserModel();

                UserBaseData data = new UserBaseData();
                data.setAvatar(userModel.getAvatar());
                data.setMemberId(userModel.getMemberId());
                data.setNickname(userModel.getNickname());
                data.setSex(userModel.getSex());
                PageRouter.openUserHomepage(getContext(), JSONUtils.toJson(data), "/topic/landingpage", "topic", 0);
                guide.dismiss();
                MethodBeat.o(6882);
            }
        });
        // The popup is placed at the value MathUtils.middle gives for the button's left and right
        // edges, and 10 dp above the button's bottom edge so it overlaps the button slightly.
        guide.show(MathUtils.middle(followButtonRect.left, followButtonRect.right),
                followButtonRect.bottom - DensityUtils.dp2px(getContext(), 10.0F));
        MethodBeat.o(6867);
    }

    @Override
    public void showMessage(String msg) {
        MethodBeat.i(6868);
        if (sMethodTrampoline != null) {
            MethodTrampoline trampoline = sMethodTrampoline;
            InvokeResult result = trampoline.invoke(1, 6365, this, new Object[]{msg}, void.class);

            if (result.intercepted && !result.passThrough) {
                MethodBeat.o(6868);
                return;
            }
        }
        // Shows the presenter's message as a toast.
        MsgUtils.showToast(getContext(), msg);
        MethodBeat.o(6868);
    }

    private void openFeedDetail(HomeContentModel model) {
        MethodBeat.i(6869);
        if (sMethodTrampoline != null) {
            MethodTrampoline trampoline = sMethodTrampoline;
            InvokeResult result = trampoline.invoke(2, 6366, this, new Object[]{model}, void.class);

            if (result.intercepted && !result.passThrough) {
                MethodBeat.o(6869);
                return;
            }
        }
        // A null model opens nothing.
        if (model == null) {
            MethodBeat.o(6869);
            return;
        }

        // The position comes from the feed id within the data list, matching the index saved with
        // the cache on click.
        int position = FeedListUtils.indexOf(feedAdapter.getData(), model.getFeed_id());
        // The detail page receives the current cursor and has-more flag so it can keep paging;
        // request code 10001 is what onActivityResult checks before restoring the list.
        PageRouter.openFeedDetail(
                getContext(),
                cursor,
                getSource(),
                getScene(),
                position,
                hasMore,
                memberId,
                true,
                topicId,
                10001
        );
        MethodBeat.o(6869);
    }

    @Override
    public void reportScreenshotEvent() {
        MethodBeat.i(6870);
        if (sMethodTrampoline != null) {
            MethodTrampoline trampoline = sMethodTrampoline;
            InvokeResult result = trampoline.invoke(1, 6367, this, new Object[0], void.class);

            if (result.intercepted && !result.passThrough) {
                MethodBeat.o(6870);
                return;
            }
        }
        // Only items on screen are reported, from the first to the last visible position
        // inclusive. The header shifts positions by one, so feed p - 1 sits at position p and the
        // last visible position is the exclusive end of subList. For example, with positions 3 to
        // 8 visible, subList(2, 8) returns six items.
        final int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
        final int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
        List<HomeContentModel> list = CollectionUtils.subList(feedAdapter.getData(), firstVisibleItemPosition - 1, lastVisibleItemPosition);
        // The tag is "topic/main" joined directly to the scene with no separator, for example
        // "topic/maintopic" with the default scene.
        ScreenshotReporter.report("topic/main" + getScene(), list);
        MethodBeat.o(6870);
    }
}
