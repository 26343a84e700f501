/*
 * Shows one member's content for a given scene as a three-column grid, fetched page by page
 * through the presenter with a cursor, with results coming back through the PostSceneView
 * callbacks. Bundle arguments choose the member, the scene and the empty-state texts. The first
 * visible onResume, or onPageShown on an empty list, starts the first load; pull-to-refresh starts
 * again from the first page, and load-more continues from the stored cursor while hasMore holds.
 * onFeedLoaded and onLoadError switch between the grid and the empty, progress and network-error
 * views, and tell the host activity through FragmentCallback whether the grid is at its top.
 * Tapping an item caches the list under the scene before opening the detail page, and an OK result
 * from that page restores the grid from the cache.
 */
package com.norvarel.dandan.sub.personalhomepage.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.norvarel.dandan.R;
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
import com.norvarel.dandan.common.page.contract.PageCallbacks;
import com.norvarel.dandan.common.router.PageRouter;
import com.norvarel.dandan.common.rxjava2.BaseObserver;
import com.norvarel.dandan.common.widget.support.recyclerview.FixGridLayoutManager;
import com.norvarel.dandan.common.widget.support.recyclerview.GridSpacingItemDecoration;
import com.norvarel.dandan.event.EventRegistry;
import com.norvarel.dandan.framework.common.util.CollectionUtils;
import com.norvarel.dandan.framework.common.util.StringUtils;
import com.norvarel.dandan.framework.core.util.BundleUtils;
import com.norvarel.dandan.framework.core.util.DensityUtils;
import com.norvarel.dandan.framework.core.util.ScrollUtils;
import com.norvarel.dandan.sub.personalhomepage.adapter.PostGridAdapter;
import com.norvarel.dandan.sub.personalhomepage.contract.view.PostSceneView;
import com.norvarel.dandan.sub.personalhomepage.presenter.PostScenePresenter;
import com.norvarel.dandan.sub.personalhomepage.report.HomePageReporter;
import com.norvarel.dandan.sub.personalhomepage.router.KolRouter;
import com.norvarel.dandan.utils.ConfigUtils;
import com.norvarel.qukan.patch.InvokeResult;
import com.norvarel.qukan.patch.MethodTrampoline;
import com.qtt.perfmonitor.trace.core.MethodBeat;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人主页中按 scene 展示内容网格（如作品）的 fragment
 */
public class PostSceneFragment extends BaseMvpFragment<PostSceneView, PostScenePresenter> implements PageCallbacks, PostSceneView {
    /**
     * Static, so one value serves every instance of this class; while it is null each method
     * simply runs its own body. Each anonymous listener class below declares its own separate
     * field.
     */
    public static MethodTrampoline sMethodTrampoline;
    /**
     * Set in onAttach from the host context, which must implement FragmentCallback. Drag-mode
     * updates are dropped while it is null.
     */
    private FragmentCallback callback;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private PostGridAdapter adapter;
    /**
     * Guards the single initial load in onResume. Nothing here resets it, so later resumes do not
     * reload.
     */
    private boolean hasLoaded;
    /**
     * Starts true so a load-more is allowed before any response arrives. It is then overwritten by
     * responses and by a restored cache, and is passed on to the cache and the detail page.
     */
    private boolean hasMore = true;
    /**
     * Paging token for the next page, null until a response or the cache sets it. Load-more, the
     * feed cache and the detail page all read it.
     */
    private String cursor;
    private View emptyView, progressView, networkErrorView;
    private TextView messageText, emptyButton;
    private FixGridLayoutManager layoutManager;
    /**
     * Empty-state message and button label from the arguments. They stay null when the keys are
     * absent, and setupViews puts them on the views as they are.
     */
    String emptyDataDescription;
    String emptyDataButtonText;
    /**
     * Sent with every request. With scene "post", an id that MemberUtils.isEmptyId accepts sends
     * the empty button to upload; any other id sends it to discovery.
     */
    String memberId;

    /**
     * Passed to the detail page together with the scene.
     */
    String source = "";

    String pageName = "";

    /**
     * Keys the request, the FeedCacheManager entry and the screenshot path. The value "post"
     * switches on the empty-state texts and the upload branch.
     */
    String scene = "";

    private String getMemberId() {
        // Every method opens with MethodBeat.i and, on each of its exits, calls MethodBeat.o with
        // the same number, including the intercepted return and the throw in onAttach.
        MethodBeat.i(5280);
        MethodTrampoline trampoline = sMethodTrampoline;
        if (trampoline != null) {
            // In every method, a set sMethodTrampoline whose result is intercepted and not
            // pass-through replaces the body with its returned value; otherwise the body below
            // runs.
            InvokeResult result = trampoline.invoke(2, 4925, this, new Object[0], String.class);
            if (result.intercepted && !result.passThrough) {
                String str = (String) result.value;
                MethodBeat.o(5280);
                return str;
            }
        }
        String str = memberId;
        MethodBeat.o(5280);
        return str;
    }

    private String getSource() {
        MethodBeat.i(5281);
        MethodTrampoline trampoline = sMethodTrampoline;
        if (trampoline != null) {
            InvokeResult result = trampoline.invoke(2, 4926, this, new Object[0], String.class);
            if (result.intercepted && !result.passThrough) {
                String str = (String) result.value;
                MethodBeat.o(5281);
                return str;
            }
        }
        String str = source;
        MethodBeat.o(5281);
        return str;
    }

    private String getScene() {
        MethodBeat.i(5282);
        MethodTrampoline trampoline = sMethodTrampoline;
        if (trampoline != null) {
            InvokeResult result = trampoline.invoke(2, 4927, this, new Object[0], String.class);
            if (result.intercepted && !result.passThrough) {
                String str = (String) result.value;
                MethodBeat.o(5282);
                return str;
            }
        }
        String str = scene;
        MethodBeat.o(5282);
        return str;
    }

    private boolean isMemberIdEmpty() {
        MethodBeat.i(5283);
        MethodTrampoline trampoline = sMethodTrampoline;
        if (trampoline != null) {
            InvokeResult result = trampoline.invoke(2, 4928, this, new Object[0], boolean.class);
            if (result.intercepted && !result.passThrough) {
                boolean bool = (Boolean) result.value;
                MethodBeat.o(5283);
                return bool;
            }
        }
        // Read through getMemberId, so an intercepted getter also changes this answer.
        boolean bool = MemberUtils.isEmptyId(getMemberId());
        MethodBeat.o(5283);
        return bool;
    }


    @Override
    public void onAttach(Context context) {
        MethodBeat.i(5284);
        MethodTrampoline trampoline = sMethodTrampoline;
        if (trampoline != null) {
            InvokeResult result = trampoline.invoke(1, 4929, this, new Object[]{context}, void.class);
            if (result.intercepted && !result.passThrough) {
                MethodBeat.o(5284);
                return;
            }
        }
        // The base class attaches first; the cast then requires the host context to implement
        // FragmentCallback.
        super.onAttach(context);

        try {
            callback = (FragmentCallback) context;
        } catch (ClassCastException e) {
            // The cast failure is rethrown with a message naming the context and the required
            // interface. MethodBeat.o runs just before the throw so the trace pair still closes.
            ClassCastException exception = new ClassCastException(context.toString() + " must implement PostSceneFragment.FragmentCallback");
            MethodBeat.o(5284);
            throw exception;
        }
        MethodBeat.o(5284);
    }

    @Override
    public void parseArguments(@NonNull Bundle bundle) {
        MethodBeat.i(5285);
        MethodTrampoline trampoline = sMethodTrampoline;
        if (trampoline != null) {
            InvokeResult result = trampoline.invoke(1, 4930, this, new Object[]{bundle}, void.class);
            if (result.intercepted && !result.passThrough) {
                MethodBeat.o(5285);
                return;
            }
        }
        // Base-class parsing runs first, then the fields of this class are read with their current
        // values as defaults.
        super.parseArguments(bundle);
        // Each value falls back to the current field when the key is absent, so missing arguments
        // keep the defaults; source, pageName and scene start as empty strings.
        memberId = BundleUtils.getString(bundle, "memberId", memberId);
        source = BundleUtils.getString(bundle, "mSource", source);
        pageName = BundleUtils.getString(bundle, "pageName", pageName);
        scene = BundleUtils.getString(bundle, "scene", scene);
        emptyDataDescription = BundleUtils.getString(bundle, "emptyDataDescription", emptyDataDescription);
        emptyDataButtonText = BundleUtils.getString(bundle, "emptyDataButtonText", emptyDataButtonText);
        MethodBeat.o(5285);
    }

    @Override
    protected void registerEvents() {
        MethodBeat.i(5286);
        MethodTrampoline trampoline = sMethodTrampoline;
        if (trampoline != null) {
            InvokeResult result = trampoline.invoke(4, 4931, this, new Object[0], void.class);
            if (result.intercepted && !result.passThrough) {
                MethodBeat.o(5286);
                return;
            }
        }
        // Registers this fragment instance with the app-wide EventRegistry.
        EventRegistry.getInstance().register(this);
        MethodBeat.o(5286);
    }

    @Override
    public void bindViews(View view) {
        MethodBeat.i(5287);
        MethodTrampoline trampoline = sMethodTrampoline;
        if (trampoline != null) {
            InvokeResult result = trampoline.invoke(1, 4932, this, new Object[]{view}, void.class);
            if (result.intercepted && !result.passThrough) {
                MethodBeat.o(5287);
                return;
            }
        }
        // Every status method and setupViews dereference these views without null checks, so
        // bindViews has to run before any of them.
        refreshLayout = view.findViewById(R.id.taskcenter_swipe);
        recyclerView = view.findViewById(R.id.taskcenter_rv);
        progressView = view.findViewById(R.id.view_progress);
        networkErrorView = view.findViewById(R.id.view_network_error);
        emptyView = view.findViewById(R.id.view_empty);
        messageText = view.findViewById(R.id.tvLine1);
        emptyButton = view.findViewById(R.id.tvNoDataBtn);
        MethodBeat.o(5287);
    }

    @Override
    public void initData() {
        MethodBeat.i(5288);
        MethodTrampoline trampoline = sMethodTrampoline;
        if (trampoline != null) {
            InvokeResult result = trampoline.invoke(1, 4933, this, new Object[0], void.class);
            if (result.intercepted && !result.passThrough) {
                MethodBeat.o(5288);
                return;
            }
        }
        // No data setup happens here; all loading goes through onResume, onPageShown, refresh and
        // load-more.
        MethodBeat.o(5288);
    }

    @Override
    public void setupViews() {
        MethodBeat.i(5289);
        MethodTrampoline trampoline = sMethodTrampoline;
        if (trampoline != null) {
            InvokeResult result = trampoline.invoke(1, 4934, this, new Object[0], void.class);
            if (result.intercepted && !result.passThrough) {
                MethodBeat.o(5289);
                return;
            }
        }
        // Starts in the loading state: progress shows while the first request is pending, and the
        // empty and error views stay hidden.
        progressView.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
        networkErrorView.setVisibility(View.GONE);
        // When uploading is forbidden, a fixed message is shown and the button is hidden.
        // Otherwise the argument texts are used, and showEmpty may replace them later.
        if (ConfigUtils.isUploadForbidden()) {
            messageText.setText("您还没有上传作品的权限哦~");
            emptyButton.setVisibility(View.GONE);
        } else {
            messageText.setText(emptyDataDescription);
            emptyButton.setText(emptyDataButtonText);
        }
        emptyButton.setOnClickListener(new View.OnClickListener() {
            public static MethodTrampoline sMethodTrampoline;

            @Override
            public void onClick(View v) {
                MethodBeat.i(5315);
                MethodTrampoline trampoline = sMethodTrampoline;
                if (trampoline != null) {
                    InvokeResult result = trampoline.invoke(1, 4954, this, new Object[]{v}, void.class);
                    if (result.intercepted && !result.passThrough) {
                        MethodBeat.o(5315);
                        return;
                    }
                }
                // 自己的主页且处于作品场景时去上传，否则去发现页
                if (isMemberIdEmpty() && StringUtils.isEqual(getScene(), "post")) {
                    HomePageReporter.reportUploadClick(getMemberId());
                    KolRouter.openUpload(getContext());
                }
                else {
                    HomePageReporter.reportDiscoverClick(getMemberId());
                    PageRouter.openMain(getContext(), "", "find");
                }
                MethodBeat.o(5315);
            }
        });
        // Tapping the error view asks again for the first page with an empty cursor. onLoadError
        // shows this view only while the list is empty, so the response's addItems fills an empty
        // adapter.
        networkErrorView.setOnClickListener(new View.OnClickListener() {
            public static MethodTrampoline sMethodTrampoline;

            @Override
            public void onClick(View v) {
                MethodBeat.i(5316);
                MethodTrampoline trampoline = sMethodTrampoline;
                if (trampoline != null) {
                    InvokeResult result = trampoline.invoke(1, 4955, this, new Object[]{v}, void.class);
                    if (result.intercepted && !result.passThrough) {
                        MethodBeat.o(5316);
                        return;
                    }
                }
                loadFeeds(false, "");
                MethodBeat.o(5316);
            }
        });
        // Both gestures start enabled. onFeedLoaded later turns load-more off when hasMore is
        // false or the list ends up empty.
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            public static MethodTrampoline sMethodTrampoline;

            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                MethodBeat.i(5317);
                MethodTrampoline trampoline = sMethodTrampoline;
                if (trampoline != null) {
                    InvokeResult result = trampoline.invoke(1, 4956, this, new Object[]{layout}, void.class);
                    if (result.intercepted && !result.passThrough) {
                        MethodBeat.o(5317);
                        return;
                    }
                }
                // Pull-to-refresh restarts from the first page by passing an empty cursor, and
                // marks it as the first page so it replaces the grid's items.
                loadFeeds(true, "");
                MethodBeat.o(5317);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            public static MethodTrampoline sMethodTrampoline;

            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {
                MethodBeat.i(5318);
                MethodTrampoline trampoline = sMethodTrampoline;
                if (trampoline != null) {
                    InvokeResult result = trampoline.invoke(1, 4957, this, new Object[]{layout}, void.class);
                    if (result.intercepted && !result.passThrough) {
                        MethodBeat.o(5318);
                        return;
                    }
                }
                // Continues from the cursor of the last response. Once hasMore is false the
                // request is skipped.
                if (hasMore) {
                    loadFeeds(false, cursor);
                }
                MethodBeat.o(5318);
            }
        });
        // Builds the adapter and the layout manager. The follow observer below and
        // reportScreenshotEvent read both, so this call must come before them.
        setupRecyclerView();
        // The follow-change stream is composed with the base class's bindToLifecycle before
        // subscribing. onNext casts each value to FollowChangeEvent and hands it to
        // onFollowChanged, where the trampoline check runs.
        FollowChangeEvent.observe().compose(bindToLifecycle()).subscribe(new BaseObserver() {
            public static MethodTrampoline sMethodTrampoline;

            @Override
            public void onNext(Object obj) {
                MethodBeat.i(5320);
                onFollowChanged((FollowChangeEvent) obj);
                MethodBeat.o(5320);
            }

            public void onFollowChanged(FollowChangeEvent event) {
                MethodBeat.i(5319);
                MethodTrampoline trampoline = sMethodTrampoline;
                if (trampoline != null) {
                    InvokeResult result = trampoline.invoke(1, 4958, this, new Object[]{event}, void.class);
                    if (result.intercepted && !result.passThrough) {
                        MethodBeat.o(5319);
                        return;
                    }
                }
                // Passes the event to BaseObserver first, then updates the items.
                super.onNext(event);

                // 同步列表中该用户的关注状态
                for (HomeContentModel item : adapter.getItems()) {
                    MemberModel member = item.getMember();
                    if (member != null && member.getMember_id() == event.getMemberId()) {
                        item.setFollow_status(event.getFollowStatus());
                    }
                }
                MethodBeat.o(5319);
            }
        });
        MethodBeat.o(5289);
    }

    @Override
    public String getPageName() {
        MethodBeat.i(5290);
        MethodTrampoline trampoline = sMethodTrampoline;
        if (trampoline != null) {
            InvokeResult result = trampoline.invoke(1, 4935, this, new Object[0], String.class);
            if (result.intercepted && !result.passThrough) {
                String str = (String) result.value;
                MethodBeat.o(5290);
                return str;
            }
        }
        MethodBeat.o(5290);
        return null;
    }

    @Override
    public void onResume() {
        MethodBeat.i(5291);
        MethodTrampoline trampoline = sMethodTrampoline;
        if (trampoline != null) {
            InvokeResult result = trampoline.invoke(1, 4936, this, new Object[0], void.class);
            if (result.intercepted && !result.passThrough) {
                MethodBeat.o(5291);
                return;
            }
        }
        super.onResume();
        // A hidden page, or one whose visible hint is false, does not load here; it waits for
        // onPageShown, which loads through refreshIfEmpty. hasLoaded is set right after the
        // request is issued, not when it succeeds.
        if (!isHidden() && getUserVisibleHint()) {
            if (!hasLoaded) {
                loadFeeds(true, "");
                hasLoaded = true;
            }
            MethodBeat.o(5291);
            return;
        } else {
            MethodBeat.o(5291);
            return;
        }
    }

    @Override
    public int getLayoutId() {
        MethodBeat.i(5292);
        MethodTrampoline trampoline = sMethodTrampoline;
        if (trampoline != null) {
            InvokeResult result = trampoline.invoke(1, 4937, this, new Object[0], int.class);
            if (result.intercepted && !result.passThrough) {
                int intValue = (Integer) result.value;
                MethodBeat.o(5292);
                return intValue;
            }
        }
        MethodBeat.o(5292);
        // Layout inflated by the base class; the ids looked up in bindViews come from it.
        return R.layout.post_scene_fragment_feed;
    }

    private void setupRecyclerView() {
        MethodBeat.i(5293);
        MethodTrampoline trampoline = sMethodTrampoline;
        if (trampoline != null) {
            InvokeResult result = trampoline.invoke(2, 4938, this, new Object[0], void.class);
            if (result.intercepted && !result.passThrough) {
                MethodBeat.o(5293);
                return;
            }
        }
        // Three columns, with 4dp of spacing converted to pixels for the current screen density.
        layoutManager = new FixGridLayoutManager(getContext(), 3);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(DensityUtils.dp2px(getContext(), 4.0F)));
        // The adapter starts with an empty list, so isDataEmpty stays true until the first
        // response fills it.
        adapter = new PostGridAdapter(CollectionUtils.newArrayList());
        adapter.setOnItemClickListener(new PostGridAdapter.OnItemClickListener() {
            public static MethodTrampoline sMethodTrampoline;

            @Override
            public void onItemClick(HomeContentModel homeContentModel) {
                MethodBeat.i(5321);
                MethodTrampoline trampoline = sMethodTrampoline;
                if (trampoline != null) {
                    InvokeResult result = trampoline.invoke(1, 4959, this, new Object[]{homeContentModel}, void.class);
                    if (result.intercepted && !result.passThrough) {
                        MethodBeat.o(5321);
                        return;
                    }
                }
                // Null taps are ignored. The tapped item's index is found by feed id in the
                // current list, and the list, cursor, hasMore and index are saved under the scene
                // before the detail page opens.
                if (homeContentModel != null) {
                    List<HomeContentModel> list = adapter.getItems();
                    int index = FeedListUtils.indexOf(list, homeContentModel.getFeed_id());
                    // 缓存当前列表，供详情页续读
                    FeedCacheManager.getInstance()
                            .save(getScene(), list, cursor, hasMore, index);

                    openFeedDetail(homeContentModel);
                }
                MethodBeat.o(5321);
            }
        });
        recyclerView.setAdapter(adapter);
        // With no item animator, setItems and addItems update the grid without item animations.
        recyclerView.setItemAnimator(null);
        // Each scroll-state change recomputes whether the grid is at its top.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            public static MethodTrampoline sMethodTrampoline;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                MethodBeat.i(5322);
                MethodTrampoline trampoline = sMethodTrampoline;
                if (trampoline != null) {
                    InvokeResult result = trampoline.invoke(1, 4960, this, new Object[]{recyclerView, new Integer(newState)}, void.class);
                    if (result.intercepted && !result.passThrough) {
                        MethodBeat.o(5322);
                        return;
                    }
                }
                updateDragMode();
                MethodBeat.o(5322);
            }
        });
        MethodBeat.o(5293);
    }

    @Override
    public void autoRefresh() {
        MethodBeat.i(5294);
        MethodTrampoline trampoline = sMethodTrampoline;
        if (trampoline != null) {
            InvokeResult result = trampoline.invoke(1, 4939, this, new Object[0], void.class);
            if (result.intercepted && !result.passThrough) {
                MethodBeat.o(5294);
                return;
            }
        }
        // Before bindViews the layout is null and the call does nothing. Otherwise
        // SmartRefreshLayout's autoRefresh calls the refresh listener, which reloads from the
        // first page, and the drag mode is then recomputed.
        if (refreshLayout != null) {
            refreshLayout.autoRefresh();
            updateDragMode();
        }
        MethodBeat.o(5294);
    }

    public void refreshIfEmpty() {
        MethodBeat.i(5295);
        MethodTrampoline trampoline = sMethodTrampoline;
        if (trampoline != null) {
            InvokeResult result = trampoline.invoke(1, 4940, this, new Object[0], void.class);
            if (result.intercepted && !result.passThrough) {
                MethodBeat.o(5295);
                return;
            }
        }
        // A refresh starts only when the list is empty; a filled list keeps its current state.
        if (isDataEmpty()) {
            autoRefresh();
        }
        MethodBeat.o(5295);
    }

    @Override
    public boolean isDataEmpty() {
        MethodBeat.i(5296);
        MethodTrampoline trampoline = sMethodTrampoline;
        if (trampoline != null) {
            InvokeResult result = trampoline.invoke(1, 4941, this, new Object[0], boolean.class);
            if (result.intercepted && !result.passThrough) {
                boolean bool = (Boolean) result.value;
                MethodBeat.o(5296);
                return bool;
            }
        }
        // Before setupRecyclerView there is no adapter, and that counts as empty, so
        // refreshIfEmpty will still try autoRefresh.
        if (adapter == null) {
            MethodBeat.o(5296);
            return true;
        } else {
            boolean bool = CollectionUtils.isEmpty(adapter.getItems());
            MethodBeat.o(5296);
            return bool;
        }
    }

    @Override
    public void onPageShown() {
        MethodBeat.i(5297);
        MethodTrampoline trampoline = sMethodTrampoline;
        if (trampoline != null) {
            InvokeResult result = trampoline.invoke(1, 4942, this, new Object[0], void.class);
            if (result.intercepted && !result.passThrough) {
                MethodBeat.o(5297);
                return;
            }
        }
        // Reloads only when the grid holds no items, so switching back to a filled page keeps its
        // list and scroll position.
        refreshIfEmpty();
        MethodBeat.o(5297);
    }

    // 列表位于顶部时才允许外层拖拽
    private void updateDragMode() {
        MethodBeat.i(5298);
        MethodTrampoline trampoline = sMethodTrampoline;
        if (trampoline != null) {
            InvokeResult result = trampoline.invoke(2, 4943, this, new Object[0], void.class);
            if (result.intercepted && !result.passThrough) {
                MethodBeat.o(5298);
                return;
            }
        }
        // The grid counts as at its top when the scroll offset is under one pixel. An offset of 0
        // gives true, and 40 gives false. Math.abs makes the sign of the offset irrelevant.
        notifyDragTouchMode(Math.abs(ScrollUtils.getScrollOffset(layoutManager)) < 1);
        MethodBeat.o(5298);
    }

    private void notifyDragTouchMode(boolean on) {
        MethodBeat.i(5299);
        MethodTrampoline trampoline = sMethodTrampoline;
        if (trampoline != null) {
            InvokeResult result = trampoline.invoke(2, 4944, this, new Object[]{new Boolean(on)}, void.class);
            if (result.intercepted && !result.passThrough) {
                MethodBeat.o(5299);
                return;
            }
        }
        // Null before onAttach, in which case the update is dropped.
        if (callback != null) {
            callback.setDragTouchMode(on);
        }
        MethodBeat.o(5299);
    }

    private void loadFeeds(boolean isFirst, String cursor) {
        MethodBeat.i(5300);
        MethodTrampoline trampoline = sMethodTrampoline;
        if (trampoline != null) {
            InvokeResult result = trampoline.invoke(2, 4945, this, new Object[]{new Boolean(isFirst), cursor}, void.class);
            if (result.intercepted && !result.passThrough) {
                MethodBeat.o(5300);
                return;
            }
        }
        // Every request carries the current scene and member id. The presenter answers through
        // onFeedLoaded or onLoadError, and isFirst is echoed back to choose between replacing and
        // appending.
        presenter.fetchFeeds(isFirst, cursor, getScene(), getMemberId());
        MethodBeat.o(5300);
    }

    private void hideStatusViews() {
        MethodBeat.i(5301);
        MethodTrampoline trampoline = sMethodTrampoline;
        if (trampoline != null) {
            InvokeResult result = trampoline.invoke(2, 4946, this, new Object[0], void.class);
            if (result.intercepted && !result.passThrough) {
                MethodBeat.o(5301);
                return;
            }
        }
        // Hides every status view so only the grid remains visible.
        emptyView.setVisibility(View.GONE);
        progressView.setVisibility(View.GONE);
        networkErrorView.setVisibility(View.GONE);
        MethodBeat.o(5301);
    }

    private void showError(String message) {
        MethodBeat.i(5302);
        MethodTrampoline trampoline = sMethodTrampoline;
        if (trampoline != null) {
            InvokeResult result = trampoline.invoke(2, 4947, this, new Object[]{message}, void.class);
            if (result.intercepted && !result.passThrough) {
                MethodBeat.o(5302);
                return;
            }
        }
        // Only the network-error view stays visible; the grid's items are left as they are.
        emptyView.setVisibility(View.GONE);
        progressView.setVisibility(View.GONE);
        networkErrorView.setVisibility(View.VISIBLE);
        MethodBeat.o(5302);
    }

    public void showEmpty() {
        MethodBeat.i(5303);
        MethodTrampoline trampoline = sMethodTrampoline;
        if (trampoline != null) {
            InvokeResult result = trampoline.invoke(1, 4948, this, new Object[0], void.class);
            if (result.intercepted && !result.passThrough) {
                MethodBeat.o(5303);
                return;
            }
        }
        // For someone else's id in scene "post", the argument texts are replaced with the fixed
        // discovery message and label. In every other case the texts set in setupViews stay.
        if (!isMemberIdEmpty() && TextUtils.equals(getScene(), "post")) {
            messageText.setText("Ta还没有作品哦~\n快去发现更多有趣的人~");
            emptyButton.setText("发现有趣的人");
        }
        emptyView.setVisibility(View.VISIBLE);
        progressView.setVisibility(View.GONE);
        networkErrorView.setVisibility(View.GONE);
        // An empty page has nothing to scroll, so outer dragging is always enabled here.
        notifyDragTouchMode(true);
        MethodBeat.o(5303);
    }

    @Override
    public void onFeedLoaded(boolean isFirst, @NonNull HomeFeedBean.Data feed) {
        MethodBeat.i(5304);
        MethodTrampoline trampoline = sMethodTrampoline;
        if (trampoline != null) {
            InvokeResult result = trampoline.invoke(1, 4949, this, new Object[]{new Boolean(isFirst), feed}, void.class);
            if (result.intercepted && !result.passThrough) {
                MethodBeat.o(5304);
                return;
            }
        }
        // Both the refresh and load-more indicators are finished whichever gesture started the
        // request.
        progressView.setVisibility(View.GONE);
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        List<HomeContentModel> feeds = feed.getFeeds();
        if (isFirst) {
            // A first page replaces the items, and orEmpty turns a null list into an empty one.
            // Later pages are appended with the list as received.
            adapter.setItems(CollectionUtils.orEmpty(feeds));
        } else {
            adapter.addItems(feeds);
        }
        // Cursor and hasMore change when a page brings items or says no more follow; any other
        // empty page keeps the previous cursor.
        if (!CollectionUtils.isEmpty(feeds) || !feed.isHas_more()) {
            hasMore = feed.isHas_more();
            cursor = feed.getCursor();
            refreshLayout.setEnableLoadMore(hasMore);
        }

        // An empty list after merging shows the empty view and disables load-more, overriding any
        // enable made just above.
        if (isDataEmpty()) {
            showEmpty();
            refreshLayout.setEnableLoadMore(false);
        } else {
            hideStatusViews();
            // Posted so the drag mode is measured after the grid has laid out the new items.
            recyclerView.post(new Runnable() {
                public static MethodTrampoline sMethodTrampoline;

                @Override
                public void run() {
                    MethodBeat.i(5323);
                    MethodTrampoline trampoline = sMethodTrampoline;
                    if (trampoline != null) {
                        InvokeResult result = trampoline.invoke(1, 4961, this, new Object[0], void.class);
                        if (result.intercepted && !result.passThrough) {
                            MethodBeat.o(5323);
                            return;
                        }
                    }
                    updateDragMode();
                    MethodBeat.o(5323);
                }
            });
        }
        MethodBeat.o(5304);
    }

    @Override
    public void onLoadError() {
        MethodBeat.i(5305);
        MethodTrampoline trampoline = sMethodTrampoline;
        if (trampoline != null) {
            InvokeResult result = trampoline.invoke(1, 4950, this, new Object[0], void.class);
            if (result.intercepted && !result.passThrough) {
                MethodBeat.o(5305);
                return;
            }
        }
        // The error view replaces the content only when there is nothing to show; existing items
        // stay on a failed refresh or load-more. Outer dragging is enabled either way.
        if (isDataEmpty()) {
            showError("");
        }
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        notifyDragTouchMode(true);
        MethodBeat.o(5305);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        MethodBeat.i(5306);
        MethodTrampoline trampoline = sMethodTrampoline;
        if (trampoline != null) {
            InvokeResult result = trampoline.invoke(1, 4951, this, new Object[]{new Integer(requestCode), new Integer(resultCode), data}, void.class);
            if (result.intercepted && !result.passThrough) {
                MethodBeat.o(5306);
                return;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
        // 从详情页返回时恢复缓存的列表和位置
        if (resultCode == Activity.RESULT_OK && requestCode == 10001
                && presenter != null) {
            FeedCache feedCache = FeedCacheManager.getInstance().get(getScene());
            if (feedCache != null) {
                List<HomeContentModel> list = feedCache.getFeeds();
                if (!CollectionUtils.isEmpty(list)) {
                    adapter.setItems(list);
                    recyclerView.scrollToPosition(feedCache.getPosition());
                    cursor = feedCache.getCursor();
                    hasMore = feedCache.hasMore();
                }
            }
        }
        MethodBeat.o(5306);
    }

    private void openFeedDetail(HomeContentModel feed) {
        MethodBeat.i(5307);
        MethodTrampoline trampoline = sMethodTrampoline;
        if (trampoline != null) {
            InvokeResult result = trampoline.invoke(2, 4952, this, new Object[]{feed}, void.class);
            if (result.intercepted && !result.passThrough) {
                MethodBeat.o(5307);
                return;
            }
        }
        if (feed == null) {
            MethodBeat.o(5307);
            return;
        }
        // The index is recomputed by feed id from the adapter's current items. Along with the
        // cursor, hasMore and member id, it lets the detail page continue paging from where the
        // grid stopped.
        int index = FeedListUtils.indexOf(adapter.getItems(), feed.getFeed_id());
        PageRouter.openFeedDetail(getContext(), cursor, getSource(), getScene(), index, hasMore, memberId, 10001);
        MethodBeat.o(5307);
    }

    @Override
    public void reportScreenshotEvent() {
        MethodBeat.i(5308);
        MethodTrampoline trampoline = sMethodTrampoline;
        if (trampoline != null) {
            InvokeResult result = trampoline.invoke(1, 4953, this, new Object[0], void.class);
            if (result.intercepted && !result.passThrough) {
                MethodBeat.o(5308);
                return;
            }
        }
        // The visible range is inclusive, and subList takes an exclusive end, hence the +1.
        // Example: first 3 and last 8 give items 3 through 8, six items. The scene is appended
        // directly to the report path.
        int firstPosition = layoutManager.findFirstVisibleItemPosition();
        int lastPosition = layoutManager.findLastVisibleItemPosition();
        ArrayList<HomeContentModel> list = CollectionUtils.subList(adapter.getItems(), firstPosition, lastPosition + 1);
        ScreenshotReporter.report("/user/personalHomePage" + getScene(), list);
        MethodBeat.o(5308);
    }

    /**
     * Implemented by the host activity. It receives true when the grid is at its top or when the
     * empty or error state is shown, and false when the grid is scrolled away from the top.
     */
    public interface FragmentCallback {
        void setDragTouchMode(boolean on);
    }
}
