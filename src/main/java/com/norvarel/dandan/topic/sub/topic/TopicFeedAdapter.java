/*
 * Keeps the caller's list as its data and shows it after an optional single header, so every feed
 * position is shifted by headerCount. When the adapter is attached to a grid, a span lookup gives
 * the header the whole row and each feed one cell. Clicks go to one listener with the model and
 * the adapter position.
 */
package com.norvarel.dandan.topic.sub.topic;

import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.norvarel.dandan.common.feed.bean.HomeContentModel;
import com.norvarel.dandan.common.utils.imageloader.ImageLoader;
import com.norvarel.dandan.framework.core.util.ViewUtils;
import com.norvarel.dandan.topic.R;

import java.util.List;

/**
 * The covers of a topic's feeds, in a grid under a full-width header view.
 */
public class TopicFeedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_HEADER = 1;
    private static final int TYPE_FEED = 2;
    /**
     * The caller's list itself: setNewData and addData change it, and getData returns it.
     */
    private final List<HomeContentModel> data;
    private View headerView;
    private OnItemClickListener listener;

    public TopicFeedAdapter(List<HomeContentModel> data) {
        this.data = data;
    }

    public List<HomeContentModel> getData() {
        return data;
    }

    public void setNewData(List<HomeContentModel> feeds) {
        data.clear();
        // A null list leaves the data empty after the clear.
        addData(feeds);
        notifyDataSetChanged();
    }

    public void addData(List<HomeContentModel> feeds) {
        if (feeds != null) {
            data.addAll(feeds);
            notifyDataSetChanged();
        }
    }

    /**
     * There is one header slot: a second call replaces the first view.
     */
    public void addHeaderView(View view) {
        headerView = view;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    private int headerCount() {
        return headerView == null ? 0 : 1;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The lookup is set only if the grid layout manager is already on the RecyclerView when
        // this adapter is attached; if it is set later, the header takes one cell.
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            final GridLayoutManager manager = (GridLayoutManager) recyclerView.getLayoutManager();
            manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // With a span count of 3 the header takes 3 cells and each feed 1.
                    return getItemViewType(position) == TYPE_HEADER ? manager.getSpanCount() : 1;
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        return position < headerCount() ? TYPE_HEADER : TYPE_FEED;
    }

    @Override
    public int getItemCount() {
        return headerCount() + data.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = viewType == TYPE_HEADER ? headerView : ViewUtils.inflate(parent, R.layout.item_feed_cover);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_HEADER) {
            return;
        }
        // With a header, position 3 maps to data index 2.
        final HomeContentModel model = data.get(position - headerCount());
        ImageLoader.load(model.getCover(), (ImageView) holder.itemView.findViewById(R.id.iv_cover));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The adapter position counts the header, so it is one above the data index
                    // when a header is set.
                    listener.onItemClick(model, holder.getAdapterPosition());
                }
            }
        });
    }

    public interface OnItemClickListener {
        void onItemClick(HomeContentModel model, int position);
    }
}
