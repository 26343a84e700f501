/*
 * Shows each work's cover in a grid cell and reports a tap with the tapped model. It writes into
 * the list passed to its constructor, so that list and getItems are the same object. setItems
 * replaces the contents and addItems appends, and each ends in a full refresh.
 */
package com.norvarel.dandan.sub.personalhomepage.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.norvarel.dandan.R;
import com.norvarel.dandan.common.feed.bean.HomeContentModel;
import com.norvarel.dandan.common.utils.imageloader.ImageLoader;
import com.norvarel.dandan.framework.core.util.ViewUtils;

import java.util.List;

/**
 * The covers of a member's works, for a grid.
 */
public class PostGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Must be mutable, because setItems clears it and addItems adds to it.
     */
    private final List<HomeContentModel> items;
    private OnItemClickListener listener;

    public PostGridAdapter(List<HomeContentModel> items) {
        this.items = items;
    }

    public List<HomeContentModel> getItems() {
        return items;
    }

    /**
     * A null list just empties the grid.
     */
    public void setItems(List<HomeContentModel> feeds) {
        items.clear();
        addItems(feeds);
        notifyDataSetChanged();
    }

    /**
     * null is ignored; any other list, even an empty one, triggers a full refresh.
     */
    public void addItems(List<HomeContentModel> feeds) {
        if (feeds != null) {
            items.addAll(feeds);
            notifyDataSetChanged();
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // An empty anonymous holder is enough, because binding looks up the cover view by id each
        // time.
        return new RecyclerView.ViewHolder(ViewUtils.inflate(parent, R.layout.item_feed_cover)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final HomeContentModel model = items.get(position);
        // The image loader tags the view with the URL, so a recycled cell doesn't show a late
        // cover from its previous item.
        ImageLoader.load(model.getCover(), (ImageView) holder.itemView.findViewById(R.id.iv_cover));
        // A new click listener on each bind captures this position's model. The listener field is
        // read at tap time, so setting it after binding still works.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(model);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface OnItemClickListener {
        void onItemClick(HomeContentModel homeContentModel);
    }
}
