/*
 * Shows a member's topics as a paged list inside a pull-to-refresh layout, with progress, empty
 * and network-error overlays. The lifecycle runs bindViews, then setupViews, which wires the
 * listeners and builds the list; onResume then starts the first load once the fragment is visible.
 * Every load goes through loadTopics to the presenter, which answers with onTopicsLoaded or
 * onTopicsLoadFailed. Those callbacks pick the overlay and store the paging state (hasMore,
 * cursor) that the load-more listener reads. The fragment also tells the host Activity whether the
 * list is at its top, through setDragTouchMode.
 */
package com.norvarel.dandan.sub.personalhomepage.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.norvarel.dandan.R;
import com.norvarel.dandan.bean.TopicsBean;
import com.norvarel.dandan.common.base.BaseMvpFragment;
import com.norvarel.dandan.common.page.contract.PageCallbacks;
import com.norvarel.dandan.common.router.PageRouter;
import com.norvarel.dandan.common.utils.AnalyticsUtils;
import com.norvarel.dandan.common.widget.support.recyclerview.ItemDecorations;
import com.norvarel.dandan.event.EventRegistry;
import com.norvarel.dandan.framework.common.util.CollectionUtils;
import com.norvarel.dandan.framework.core.util.ActivityHelper;
import com.norvarel.dandan.framework.core.util.BundleUtils;
import com.norvarel.dandan.framework.core.util.DensityUtils;
import com.norvarel.dandan.framework.core.util.ScrollUtils;
import com.norvarel.dandan.sub.personalhomepage.adapter.TopicsAdapter;
import com.norvarel.dandan.sub.personalhomepage.contract.topics.TopicsView;
import com.norvarel.dandan.sub.personalhomepage.presenter.TopicsPresenter;
import com.norvarel.dandan.topic.sub.topic.TopicActivity;
import com.norvarel.dandan.utils.ConfigUtils;
import com.norvarel.dandan.view.FixBugLinearLayoutManager;
import com.norvarel.qukan.patch.InvokeResult;
import com.norvarel.qukan.patch.MethodTrampoline;
import com.qtt.perfmonitor.trace.core.MethodBeat;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.List;

public class TopicsFragment extends BaseMvpFragment<TopicsView, TopicsPresenter>
        implements PageCallbacks, TopicsView {
    /**
     * Static hook shared by all instances; while it is null, each method runs its own body
     * directly. Each inner listener class declares its own field of the same name.
     */
    public static MethodTrampoline sMethodTrampoline;

    private SmartRefreshLayout refreshLayout;

    private RecyclerView recyclerView;

    private View progressView;

    private View networkErrorView;

    private View emptyView;

    private TextView descriptionText;

    private TextView emptyButton;


    /**
     * Set only from the arguments in parseArguments and passed to the presenter with every load;
     * it stays null if the key is absent and no earlier value exists.
     */
    String memberId;

    private TopicsAdapter adapter;
    /**
     * Starts true, so a load-more before any page has arrived calls loadTopics with the still-null
     * cursor.
     */
    private boolean hasMore = true;
    /**
     * Holds the server's cursor from the last page that updated the paging state; refresh and
     * retry ignore it and pass an empty cursor.
     */
    private String cursor;
    /**
     * Keeps onResume from reloading: it turns true after the first visible resume and is never
     * reset here.
     */
    private boolean initialLoadDone;

    String source = ""; // 进入当前页面的来源
    String pageName = "";
    String scene = "";
    String emptyDataDescription; // 空态文案
    String emptyDataButtonText; // 空态按钮 文案

    private FixBugLinearLayoutManager layoutManager;
    /**
     * The host Activity, cast in onAttach; the fragment sends drag-touch-mode changes to it
     * through notifyDragTouchMode.
     */
    private PostSceneFragment.FragmentCallback callback;

    /**
     * Read by loadTopics, so an installed trampoline can change the member id sent to the
     * presenter.
     */
    private String getMemberId() {
        MethodBeat.i(5324);
        // When a trampoline is installed and intercepts the call without passing it through, its
        // result is returned in place of the field. The same guard opens every method here.
        if (sMethodTrampoline != null) {
            InvokeResult invokeResult = sMethodTrampoline.invoke(2, 4964, this, new Object[0], String.class);
            if (invokeResult.intercepted && !invokeResult.passThrough) {
                String str = (String) invokeResult.value;
                MethodBeat.o(5324);
                return str;
            }
        }
        String str2 = memberId;
        MethodBeat.o(5324);
        return str2;
    }

    /**
     * Read by loadTopics in the same way as getMemberId.
     */
    private String getScene() {
        MethodBeat.i(5325);
        if (sMethodTrampoline != null) {
            InvokeResult invokeResult = sMethodTrampoline.invoke(2, 4966, this, new Object[0], String.class);
            if (invokeResult.intercepted && !invokeResult.passThrough) {
                String str = (String) invokeResult.value;
                MethodBeat.o(5325);
                return str;
            }
        }
        String str2 = scene;
        MethodBeat.o(5325);
        return str2;
    }

    /**
     * The host Activity must implement PostSceneFragment.FragmentCallback. Otherwise the cast
     * fails, the MethodBeat span is closed, and a new ClassCastException that names the context is
     * thrown, so attaching fails.
     */
    @Override
    public void onAttach(Context context) {
        MethodBeat.i(5326);
        if (sMethodTrampoline != null) {
            InvokeResult invokeResult = sMethodTrampoline.invoke(1, 4968, this, new Object[]{context}, Void.TYPE);
            if (invokeResult.intercepted && !invokeResult.passThrough) {
                MethodBeat.o(5326);
                return;
            }
        }
        super.onAttach(context);
        try {
            this.callback = (PostSceneFragment.FragmentCallback) context;
            MethodBeat.o(5326);
        } catch (ClassCastException e) {
            ClassCastException classCastException = new ClassCastException(context.toString() + " must implement PostSceneFragment.FragmentCallback");
            MethodBeat.o(5326);
            throw classCastException;
        }
    }

    /**
     * Each key is read with the field's current value as the fallback argument. For a Bundle with
     * only "memberId", source, pageName and scene keep their initial empty strings and both
     * empty-state texts keep null.
     */
    @Override
    public void parseArguments(@NonNull Bundle bundle) {
        MethodBeat.i(5327);
        if (sMethodTrampoline != null) {
            InvokeResult invokeResult = sMethodTrampoline.invoke(1, 4969, this, new Object[]{bundle}, Void.TYPE);
            if (invokeResult.intercepted && !invokeResult.passThrough) {
                MethodBeat.o(5327);
                return;
            }
        }
        super.parseArguments(bundle);
        memberId = BundleUtils.getString(bundle, "memberId", this.memberId);
        source = BundleUtils.getString(bundle, "mSource", this.source);
        pageName = BundleUtils.getString(bundle, "pageName", this.pageName);
        scene = BundleUtils.getString(bundle, "scene", this.scene);
        emptyDataDescription = BundleUtils.getString(bundle, "emptyDataDescription", this.emptyDataDescription);
        emptyDataButtonText = BundleUtils.getString(bundle, "emptyDataButtonText", this.emptyDataButtonText);
        MethodBeat.o(5327);
    }

    /**
     * Registers with the shared EventRegistry instance, so this fragment receives events posted
     * there.
     */
    @Override
    protected void registerEvents() {
        MethodBeat.i(5328);
        if (sMethodTrampoline != null) {
            InvokeResult invokeResult = sMethodTrampoline.invoke(4, 4970, this, new Object[0], Void.TYPE);
            if (invokeResult.intercepted && !invokeResult.passThrough) {
                MethodBeat.o(5328);
                return;
            }
        }
        EventRegistry.getInstance().register(this);
        MethodBeat.o(5328);
    }

    /**
     * Must run before setupViews and initRecyclerView, which dereference every field set here.
     * Each view is looked up by its id in the layout returned by getLayoutId.
     */
    @Override
    public void bindViews(View rootView) {
        MethodBeat.i(5329);
        if (sMethodTrampoline != null) {
            InvokeResult invokeResult = sMethodTrampoline.invoke(1, 4971, this, new Object[]{rootView}, Void.TYPE);
            if (invokeResult.intercepted && !invokeResult.passThrough) {
                MethodBeat.o(5329);
                return;
            }
        }
        this.refreshLayout = rootView.findViewById(R.id.taskcenter_swipe);
        this.recyclerView = rootView.findViewById(R.id.taskcenter_rv);
        this.progressView = rootView.findViewById(R.id.view_progress);
        this.networkErrorView = rootView.findViewById(R.id.view_network_error);
        this.emptyView = rootView.findViewById(R.id.view_empty);
        this.descriptionText = rootView.findViewById(R.id.tvLine1);
        this.emptyButton = rootView.findViewById(R.id.tvNoDataBtn);
        MethodBeat.o(5329);
    }

    /**
     * Apart from the trampoline hook, this method does nothing; the first load comes from onResume
     * instead.
     */
    @Override
    public void initData() {
        MethodBeat.i(5330);
        if (sMethodTrampoline != null) {
            InvokeResult invokeResult = sMethodTrampoline.invoke(1, 4972, this, new Object[0], Void.TYPE);
            if (invokeResult.intercepted && !invokeResult.passThrough) {
                MethodBeat.o(5330);
                return;
            }
        }
        MethodBeat.o(5330);
    }

    @Override
    public void setupViews() {
        MethodBeat.i(5331);
        if (sMethodTrampoline != null) {
            InvokeResult invokeResult = sMethodTrampoline.invoke(1, 4973, this, new Object[0], Void.TYPE);
            if (invokeResult.intercepted && !invokeResult.passThrough) {
                MethodBeat.o(5331);
                return;
            }
        }
        // Until the first load ends, only the progress view shows.
        this.progressView.setVisibility(View.VISIBLE);
        this.emptyView.setVisibility(View.GONE);
        this.networkErrorView.setVisibility(View.GONE);
        // When uploading is forbidden, a fixed message replaces the configured description and the
        // empty button is hidden. The argument texts are then not shown.
        if (ConfigUtils.isUploadForbidden()) {
            this.descriptionText.setText("您还没有上传作品的权限哦~");
            this.emptyButton.setVisibility(View.GONE);
        } else {
            this.descriptionText.setText(emptyDataDescription);
            this.emptyButton.setText(emptyDataButtonText);
        }
        // The empty-state button opens a page through PageRouter with this fragment's context. If
        // getContext returns null, that null is passed on.
        this.emptyButton.setOnClickListener(new View.OnClickListener() {
            public static MethodTrampoline sMethodTrampoline;

            @Override
            public void onClick(View view) {
                MethodBeat.i(5354);
                if (sMethodTrampoline != null) {
                    InvokeResult invokeResult = sMethodTrampoline.invoke(1, 4993, this, new Object[]{view}, Void.TYPE);
                    if (invokeResult.intercepted && !invokeResult.passThrough) {
                        MethodBeat.o(5354);
                        return;
                    }
                }
                PageRouter.open(TopicsFragment.this.getContext(), "");
                MethodBeat.o(5354);
            }
        });
        // Tapping the error view retries from the first page, with an empty cursor rather than the
        // stored one.
        this.networkErrorView.setOnClickListener(new View.OnClickListener() {
            public static MethodTrampoline sMethodTrampoline;

            @Override
            public void onClick(View view) {
                MethodBeat.i(5355);
                if (sMethodTrampoline != null) {
                    InvokeResult invokeResult = sMethodTrampoline.invoke(1, 4994, this, new Object[]{view}, Void.TYPE);
                    if (invokeResult.intercepted && !invokeResult.passThrough) {
                        MethodBeat.o(5355);
                        return;
                    }
                }
                TopicsFragment.this.loadTopics(false, "");
                MethodBeat.o(5355);
            }
        });
        // Both gestures start enabled. onTopicsLoaded later turns load-more off when the server
        // reports no more pages or the list is empty.
        this.refreshLayout.setEnableRefresh(true);
        this.refreshLayout.setEnableLoadMore(true);
        this.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            public static MethodTrampoline sMethodTrampoline;

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                MethodBeat.i(5356);
                if (sMethodTrampoline != null) {
                    InvokeResult invokeResult = sMethodTrampoline.invoke(1, 4995, this, new Object[]{refreshLayout}, Void.TYPE);
                    if (invokeResult.intercepted && !invokeResult.passThrough) {
                        MethodBeat.o(5356);
                        return;
                    }
                }
                TopicsFragment.this.loadTopics(false, "");
                MethodBeat.o(5356);
            }
        });
        // The next page is requested with the stored cursor only while hasMore is true. Otherwise
        // no request is made here.
        this.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            public static MethodTrampoline sMethodTrampoline;

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                MethodBeat.i(5357);
                if (sMethodTrampoline != null) {
                    InvokeResult invokeResult = sMethodTrampoline.invoke(1, 4996, this, new Object[]{refreshLayout}, Void.TYPE);
                    if (invokeResult.intercepted && !invokeResult.passThrough) {
                        MethodBeat.o(5357);
                        return;
                    }
                }
                if (TopicsFragment.this.hasMore) {
                    TopicsFragment.this.loadTopics(false, TopicsFragment.this.cursor);
                }
                MethodBeat.o(5357);
            }
        });
        // Runs after the listeners are attached and creates the adapter that isDataEmpty and
        // onTopicsLoaded rely on.
        initRecyclerView();
        MethodBeat.o(5331);
    }

    /**
     * Returns null unless a trampoline intercepts the call; the pageName field is not read here.
     */
    @Override
    public String getPageName() {
        MethodBeat.i(5332);
        if (sMethodTrampoline != null) {
            InvokeResult invokeResult = sMethodTrampoline.invoke(1, 4974, this, new Object[0], String.class);
            if (invokeResult.intercepted && !invokeResult.passThrough) {
                String str = (String) invokeResult.value;
                MethodBeat.o(5332);
                return str;
            }
        }
        MethodBeat.o(5332);
        return null;
    }

    /**
     * The first load runs only on a resume where the fragment is not hidden and its user-visible
     * hint is true. Later resumes skip it because initialLoadDone is set right after the call. A
     * fragment first resumed while hidden loads later through onPageShown.
     */
    @Override
    public void onResume() {
        MethodBeat.i(5333);
        if (sMethodTrampoline != null) {
            InvokeResult invokeResult = sMethodTrampoline.invoke(1, 4975, this, new Object[0], Void.TYPE);
            if (invokeResult.intercepted && !invokeResult.passThrough) {
                MethodBeat.o(5333);
                return;
            }
        }
        super.onResume();
        if (!isHidden() && getUserVisibleHint()) {
            if (!this.initialLoadDone) {
                loadTopics(true, "");
                this.initialLoadDone = true;
            }
            MethodBeat.o(5333);
            return;
        }
        MethodBeat.o(5333);
    }

    /**
     * The layout must contain every id that bindViews looks up, or those fields become null.
     */
    @Override
    public int getLayoutId() {
        MethodBeat.i(5334);
        if (sMethodTrampoline != null) {
            InvokeResult invokeResult = sMethodTrampoline.invoke(1, 4976, this, new Object[0], Integer.TYPE);
            if (invokeResult.intercepted && !invokeResult.passThrough) {
                int intValue = ((Integer) invokeResult.value).intValue();
                MethodBeat.o(5334);
                return intValue;
            }
        }
        MethodBeat.o(5334);
        return R.layout.post_scene_fragment_feed;
    }

    /**
     * Builds the list: a linear layout manager, 16 dp of spacing converted to pixels for this
     * screen, an adapter that starts with an empty list, a click handler and a scroll listener.
     * layoutManager must exist before updateDragTouchMode or reportScreenshotEvent run.
     */
    private void initRecyclerView() {
        MethodBeat.i(5335);
        if (sMethodTrampoline != null) {
            InvokeResult invokeResult = sMethodTrampoline.invoke(2, 4977, this, new Object[0], Void.TYPE);
            if (invokeResult.intercepted && !invokeResult.passThrough) {
                MethodBeat.o(5335);
                return;
            }
        }
        this.layoutManager = new FixBugLinearLayoutManager(getContext());
        this.recyclerView.setLayoutManager(this.layoutManager);
        this.recyclerView.addItemDecoration(ItemDecorations.spacing(DensityUtils.dp2px(getContext(), 16.0f)));
        // The adapter starts with an empty list, so isDataEmpty stays true until the first page is
        // set.
        this.adapter = new TopicsAdapter(CollectionUtils.newArrayList());
        this.adapter.setOnTopicClickListener(new TopicsAdapter.OnTopicClickListener() {
            public static MethodTrampoline sMethodTrampoline;

            @Override
            public void onTopicClick(TopicsBean.Data.Topic topic) {
                MethodBeat.i(5358);
                if (sMethodTrampoline != null) {
                    InvokeResult invokeResult = sMethodTrampoline.invoke(1, 4997, this, new Object[]{topic}, Void.TYPE);
                    if (invokeResult.intercepted && !invokeResult.passThrough) {
                        MethodBeat.o(5358);
                        return;
                    }
                }
                // Each value is turned into a string by concatenation, so a null name is sent as
                // the text "null". The event is tracked before the topic page opens.
                if (topic != null) {
                    HashMap hashMap = new HashMap();
                    hashMap.put("topic_id", topic.getId() + "");
                    hashMap.put("topic_name", topic.getName() + "");
                    hashMap.put("participate_num", topic.getParticipate_num() + "");
                    hashMap.put("view_num", topic.getView_num() + "");
                    AnalyticsUtils.trackEvent("/user/personalHomePage", "on_home_page_topic_click", hashMap);
                    TopicsFragment.this.adapter.getData();
                    TopicsFragment.this.openTopic(topic);
                }
                MethodBeat.o(5358);
            }
        });
        this.recyclerView.setAdapter(this.adapter);
        // A null item animator means inserts and removals are applied without the default
        // RecyclerView animations.
        this.recyclerView.setItemAnimator(null);
        // Every change of scroll state re-checks whether the list is at its top and reports the
        // result to the host.
        this.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            public static MethodTrampoline sMethodTrampoline;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                MethodBeat.i(5359);
                if (sMethodTrampoline != null) {
                    InvokeResult invokeResult = sMethodTrampoline.invoke(1, 4998, this, new Object[]{recyclerView, new Integer(newState)}, Void.TYPE);
                    if (invokeResult.intercepted && !invokeResult.passThrough) {
                        MethodBeat.o(5359);
                        return;
                    }
                }
                TopicsFragment.this.updateDragTouchMode();
                MethodBeat.o(5359);
            }
        });
        MethodBeat.o(5335);
    }

    /**
     * Through SmartRefreshLayout, autoRefresh shows the refresh header and fires the
     * OnRefreshListener set in setupViews, which reloads from the first page. Drag mode is
     * re-checked at once as well.
     */
    @Override
    public void autoRefresh() {
        MethodBeat.i(5336);
        if (sMethodTrampoline != null) {
            InvokeResult invokeResult = sMethodTrampoline.invoke(1, 4978, this, new Object[0], Void.TYPE);
            if (invokeResult.intercepted && !invokeResult.passThrough) {
                MethodBeat.o(5336);
                return;
            }
        }
        this.refreshLayout.autoRefresh();
        updateDragTouchMode();
        MethodBeat.o(5336);
    }

    /**
     * Reloads only when the adapter holds no topics, so a page that already shows content is left
     * as it is.
     */
    public void refreshIfEmpty() {
        MethodBeat.i(5337);
        if (sMethodTrampoline != null) {
            InvokeResult invokeResult = sMethodTrampoline.invoke(1, 4979, this, new Object[0], Void.TYPE);
            if (invokeResult.intercepted && !invokeResult.passThrough) {
                MethodBeat.o(5337);
                return;
            }
        }
        if (isDataEmpty()) {
            autoRefresh();
        }
        MethodBeat.o(5337);
    }

    /**
     * Reports empty while the adapter does not exist yet, that is before initRecyclerView. After
     * that it checks the adapter's data list.
     */
    @Override
    public boolean isDataEmpty() {
        boolean empty = true;
        MethodBeat.i(5338);
        if (sMethodTrampoline != null) {
            InvokeResult invokeResult = sMethodTrampoline.invoke(1, 4980, this, new Object[0], Boolean.TYPE);
            if (invokeResult.intercepted && !invokeResult.passThrough) {
                boolean booleanValue = ((Boolean) invokeResult.value).booleanValue();
                MethodBeat.o(5338);
                return booleanValue;
            }
        }
        if (this.adapter == null) {
            MethodBeat.o(5338);
        } else {
            empty = CollectionUtils.isEmpty(this.adapter.getData());
            MethodBeat.o(5338);
        }
        return empty;
    }

    /**
     * Each time the page is shown, an empty list triggers an automatic refresh. This covers a
     * fragment that was hidden when onResume ran.
     */
    @Override
    public void onPageShown() {
        MethodBeat.i(5339);
        if (sMethodTrampoline != null) {
            InvokeResult invokeResult = sMethodTrampoline.invoke(1, 4981, this, new Object[0], Void.TYPE);
            if (invokeResult.intercepted && !invokeResult.passThrough) {
                MethodBeat.o(5339);
                return;
            }
        }
        refreshIfEmpty();
        MethodBeat.o(5339);
    }

    private void updateDragTouchMode() {
        // Drag mode is on only while the list is scrolled to its top: an offset under 1 pixel
        // counts as the top, so an offset of 0 turns it on and 12 turns it off.
        MethodBeat.i(5340);
        if (sMethodTrampoline != null) {
            InvokeResult invokeResult = sMethodTrampoline.invoke(2, 4982, this, new Object[0], Void.TYPE);
            if (invokeResult.intercepted && !invokeResult.passThrough) {
                MethodBeat.o(5340);
                return;
            }
        }
        notifyDragTouchMode(Math.abs(ScrollUtils.getScrollOffset(this.layoutManager)) < 1.0f);
        MethodBeat.o(5340);
    }

    /**
     * Does nothing while callback is null. onAttach either sets it or throws.
     */
    private void notifyDragTouchMode(boolean on) {
        MethodBeat.i(5341);
        if (sMethodTrampoline != null) {
            InvokeResult invokeResult = sMethodTrampoline.invoke(2, 4983, this, new Object[]{new Boolean(on)}, Void.TYPE);
            if (invokeResult.intercepted && !invokeResult.passThrough) {
                MethodBeat.o(5341);
                return;
            }
        }
        if (this.callback != null) {
            this.callback.setDragTouchMode(on);
            MethodBeat.o(5341);
            return;
        }
        MethodBeat.o(5341);
    }

    /**
     * isFirst is not used in this path. Only the cursor, scene and member id reach the presenter.
     */
    private void loadTopics(boolean isFirst, String cursor) {
        MethodBeat.i(5342);
        if (sMethodTrampoline != null) {
            InvokeResult invokeResult = sMethodTrampoline.invoke(2, 4984, this, new Object[]{new Boolean(isFirst), cursor}, Void.TYPE);
            if (invokeResult.intercepted && !invokeResult.passThrough) {
                MethodBeat.o(5342);
                return;
            }
        }
        // The presenter gets the cursor, which is empty for a fresh load, and the scene and member
        // id through their getters. The result comes back later through onTopicsLoaded or
        // onTopicsLoadFailed.
        presenter.loadTopics(cursor, getScene(), getMemberId());
        MethodBeat.o(5342);
    }

    /**
     * Hides all three overlays so that only the list in the refresh layout shows.
     */
    private void showContent() {
        MethodBeat.i(5343);
        if (sMethodTrampoline != null) {
            InvokeResult invokeResult = sMethodTrampoline.invoke(2, 4985, this, new Object[0], Void.TYPE);
            if (invokeResult.intercepted && !invokeResult.passThrough) {
                MethodBeat.o(5343);
                return;
            }
        }
        this.emptyView.setVisibility(View.GONE);
        this.progressView.setVisibility(View.GONE);
        this.networkErrorView.setVisibility(View.GONE);
        MethodBeat.o(5343);
    }

    /**
     * Shows only the network-error view; tapping it reloads from the first page.
     */
    private void showError(String message) {
        MethodBeat.i(5344);
        if (sMethodTrampoline != null) {
            InvokeResult invokeResult = sMethodTrampoline.invoke(2, 4986, this, new Object[]{message}, Void.TYPE);
            if (invokeResult.intercepted && !invokeResult.passThrough) {
                MethodBeat.o(5344);
                return;
            }
        }
        this.emptyView.setVisibility(View.GONE);
        this.progressView.setVisibility(View.GONE);
        this.networkErrorView.setVisibility(View.VISIBLE);
        MethodBeat.o(5344);
    }

    /**
     * With no list to scroll, drag mode is forced on instead of being measured from the scroll
     * offset.
     */
    public void showEmpty() {
        MethodBeat.i(5345);
        if (sMethodTrampoline != null) {
            InvokeResult invokeResult = sMethodTrampoline.invoke(1, 4987, this, new Object[0], Void.TYPE);
            if (invokeResult.intercepted && !invokeResult.passThrough) {
                MethodBeat.o(5345);
                return;
            }
        }
        this.emptyView.setVisibility(View.VISIBLE);
        this.progressView.setVisibility(View.GONE);
        this.networkErrorView.setVisibility(View.GONE);
        notifyDragTouchMode(true);
        MethodBeat.o(5345);
    }

    /**
     * Clears the progress view and ends both refresh and load-more indicators before it handles
     * the page. For example, a first page of 3 topics with has_more true and cursor "c1" replaces
     * the list with 3 items, stores "c1", keeps load-more on and shows the content.
     */
    @Override
    public void onTopicsLoaded(boolean isFirst, @NonNull TopicsBean.Data data) {
        MethodBeat.i(5346);
        if (sMethodTrampoline != null) {
            InvokeResult invokeResult = sMethodTrampoline.invoke(1, 4988, this, new Object[]{new Boolean(isFirst), data}, Void.TYPE);
            if (invokeResult.intercepted && !invokeResult.passThrough) {
                MethodBeat.o(5346);
                return;
            }
        }
        this.progressView.setVisibility(View.GONE);
        this.refreshLayout.finishLoadMore();
        this.refreshLayout.finishRefresh();
        List<TopicsBean.Data.Topic> topics = data.getTopics();
        if (isFirst) {
            // A first page replaces the adapter data, and a null topic list is turned into an
            // empty list first. A later page is appended and passed on as it came.
            this.adapter.setNewData(CollectionUtils.orEmpty(topics));
        } else {
            this.adapter.addData(topics);
        }
        // For a non-empty page, or an empty one that says no more follow, the server's has_more
        // flag and cursor become the paging state read by the load-more listener.
        if (!CollectionUtils.isEmpty(topics) || !data.isHas_more()) {
            this.hasMore = data.isHas_more();
            this.cursor = data.getCursor();
            this.refreshLayout.setEnableLoadMore(this.hasMore);
        }
        // Checked after the merge, so an empty first page shows the empty state and switches
        // load-more off, overriding the value set above. An empty appended page with has_more true
        // leaves hasMore and cursor unchanged, so the next load-more sends the same cursor again.
        if (isDataEmpty()) {
            showEmpty();
            this.refreshLayout.setEnableLoadMore(false);
        } else {
            showContent();
            // Posted to the RecyclerView so the scroll offset is read after the new items are laid
            // out.
            this.recyclerView.post(new Runnable() {
                public static MethodTrampoline sMethodTrampoline;

                @Override
                public void run() {
                    MethodBeat.i(5360);
                    if (sMethodTrampoline != null) {
                        InvokeResult invokeResult = sMethodTrampoline.invoke(1, 4999, this, new Object[0], Void.TYPE);
                        if (invokeResult.intercepted && !invokeResult.passThrough) {
                            MethodBeat.o(5360);
                            return;
                        }
                    }
                    TopicsFragment.this.updateDragTouchMode();
                    MethodBeat.o(5360);
                }
            });
        }
        MethodBeat.o(5346);
    }

    /**
     * The error view replaces the list only when nothing is loaded yet. If topics are already
     * shown, they stay and only the indicators stop. Drag mode is then forced on whatever the list
     * position.
     */
    @Override
    public void onTopicsLoadFailed() {
        MethodBeat.i(5347);
        if (sMethodTrampoline != null) {
            InvokeResult invokeResult = sMethodTrampoline.invoke(1, 4989, this, new Object[0], Void.TYPE);
            if (invokeResult.intercepted && !invokeResult.passThrough) {
                MethodBeat.o(5347);
                return;
            }
        }
        if (isDataEmpty()) {
            showError("");
        }
        this.refreshLayout.finishLoadMore();
        this.refreshLayout.finishRefresh();
        notifyDragTouchMode(true);
        MethodBeat.o(5347);
    }

    /**
     * Hands the result straight to the superclass and does nothing with it here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        MethodBeat.i(5348);
        if (sMethodTrampoline != null) {
            InvokeResult invokeResult = sMethodTrampoline.invoke(1, 4990, this, new Object[]{new Integer(requestCode), new Integer(resultCode), data}, Void.TYPE);
            if (invokeResult.intercepted && !invokeResult.passThrough) {
                MethodBeat.o(5348);
                return;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
        MethodBeat.o(5348);
    }

    /**
     * Opens TopicActivity with the topic id as a string and the source fixed to "personal_home". A
     * null topic opens nothing.
     */
    private void openTopic(TopicsBean.Data.Topic topic) {
        MethodBeat.i(5349);
        if (sMethodTrampoline != null) {
            InvokeResult invokeResult = sMethodTrampoline.invoke(2, 4991, this, new Object[]{topic}, Void.TYPE);
            if (invokeResult.intercepted && !invokeResult.passThrough) {
                MethodBeat.o(5349);
                return;
            }
        }
        if (topic == null) {
            MethodBeat.o(5349);
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("topic_id", topic.getId() + "");
        bundle.putString("mSource", "personal_home");
        ActivityHelper.startActivity(getContext(), TopicActivity.class, bundle);
        MethodBeat.o(5349);
    }

    @Override
    public void reportScreenshotEvent() {
        MethodBeat.i(5350);
        if (sMethodTrampoline != null) {
            InvokeResult invokeResult = sMethodTrampoline.invoke(1, 4992, this, new Object[0], Void.TYPE);
            if (invokeResult.intercepted && !invokeResult.passThrough) {
                MethodBeat.o(5350);
                return;
            }
        }
        this.layoutManager.findFirstVisibleItemPosition();
        this.layoutManager.findLastVisibleItemPosition();
        MethodBeat.o(5350);
    }
}
