/*
 * Shows a scrolling list that starts from the scene's FeedCache entry, read in initData, and grows
 * page by page. A scroll that reaches the last row calls loadMore, which fetches from the topic's
 * or the member's feeds depending on the intent extras and appends to feeds. Back writes feeds,
 * cursor, hasMore and the first visible row into FeedCacheManager under the scene. initData uses
 * recyclerView and layoutManager, so initViews must run before it.
 */
package com.norvarel.dandan.sub.videodetail.activity;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvarel.dandan.R;
import com.norvarel.dandan.common.api.ApiClient;
import com.norvarel.dandan.common.base.BaseActivity;
import com.norvarel.dandan.common.base.BasePresenter;
import com.norvarel.dandan.common.feed.bean.HomeContentModel;
import com.norvarel.dandan.common.feed.bean.HomeFeedBean;
import com.norvarel.dandan.common.feed.cache.FeedCache;
import com.norvarel.dandan.common.feed.cache.FeedCacheManager;
import com.norvarel.dandan.common.utils.MsgUtils;
import com.norvarel.dandan.common.utils.imageloader.ImageLoader;
import com.norvarel.dandan.framework.core.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 * The feeds of a grid one per screen, from the one tapped. It pages on from the grid's source and,
 * on back, leaves its list, cursor and position to the grid under the same scene.
 */
public class VideoDetailActivity extends BaseActivity {
    /**
     * The adapter reads this list directly, so each change to it is followed by
     * notifyDataSetChanged.
     */
    private final List<HomeContentModel> feeds = new ArrayList<>();
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private String scene;
    /**
     * Starts as the grid's cursor from the intent and is replaced by each loaded page's cursor.
     */
    private String cursor;
    private boolean hasMore;
    /**
     * True while a page request is out, so repeated scroll callbacks start no second request.
     */
    private boolean loading;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_video_detail;
    }

    @Override
    public void initViews() {
        recyclerView = findViewById(R.id.rv_video);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // Snaps each fling to one whole item, so one feed fills the screen at a time.
        new PagerSnapHelper().attachToRecyclerView(recyclerView);
        recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(ViewUtils.inflate(parent, R.layout.item_video_detail)) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                HomeContentModel feed = feeds.get(position);
                ImageLoader.load(feed.getCover(), (ImageView) holder.itemView.findViewById(R.id.iv_cover));
                ((TextView) holder.itemView.findViewById(R.id.tv_title)).setText(feed.getTitle());
            }

            @Override
            public int getItemCount() {
                return feeds.size();
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
                // Holds once the last row shows: with 10 feeds, position 9 visible gives 9 >= 9
                // and calls loadMore on each scroll callback, which the guard in loadMore filters.
                if (layoutManager.findLastVisibleItemPosition() >= feeds.size() - 1) {
                    loadMore();
                }
            }
        });
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void initData() {
        scene = getIntent().getStringExtra("scene");
        cursor = getIntent().getStringExtra("cursor");
        hasMore = getIntent().getBooleanExtra("has_more", false);
        // Without a cache entry for the scene the list starts empty.
        FeedCache cache = FeedCacheManager.getInstance().get(scene);
        if (cache != null) {
            feeds.addAll(cache.getFeeds());
        }
        recyclerView.getAdapter().notifyDataSetChanged();
        // A negative position from the intent is clamped to 0.
        recyclerView.scrollToPosition(Math.max(0, getIntent().getIntExtra("position", 0)));
    }

    private void loadMore() {
        if (!hasMore || loading) {
            return;
        }
        loading = true;
        String topicId = getIntent().getStringExtra("topic_id");
        (getIntent().getBooleanExtra("from_topic", false)
                ? ApiClient.get().topicFeeds(topicId, cursor)
                : ApiClient.get().memberFeeds(getIntent().getStringExtra("member_id"), scene, cursor))
                .map(new Function<HomeFeedBean, HomeFeedBean.Data>() {
                    @Override
                    public HomeFeedBean.Data apply(HomeFeedBean result) {
                        return ApiClient.data(result);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<HomeFeedBean.Data>bindToLifecycle())
                .subscribe(new Consumer<HomeFeedBean.Data>() {
                    @Override
                    public void accept(HomeFeedBean.Data data) {
                        loading = false;
                        // A page without a feeds list adds no rows but still moves the cursor and
                        // the more flag on.
                        if (data.getFeeds() != null) {
                            feeds.addAll(data.getFeeds());
                        }
                        cursor = data.getCursor();
                        // Once false, loadMore returns at once for the rest of this screen's life.
                        hasMore = data.isHas_more();
                        recyclerView.getAdapter().notifyDataSetChanged();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) {
                        // Cursor and hasMore stay as they were, so the next scroll to the end asks
                        // again for the same page.
                        loading = false;
                        MsgUtils.showToast(VideoDetailActivity.this, BasePresenter.messageOf(e));
                    }
                });
    }

    @Override
    public void onBackPressed() {
        // Runs before super.onBackPressed finishes the screen, so the grid finds the updated entry
        // under the same scene key.
        FeedCacheManager.getInstance().save(scene, feeds, cursor, hasMore, layoutManager.findFirstVisibleItemPosition());
        setResult(RESULT_OK);
        super.onBackPressed();
    }
}
