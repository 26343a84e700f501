/*
 * Lists topics with a cover, a name and a line of counts, and reports a tapped topic to its
 * listener. It edits the list given to its constructor: setNewData clears and refills it, addData
 * appends, and both refresh the whole list.
 */
package com.norvarel.dandan.sub.personalhomepage.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvarel.dandan.R;
import com.norvarel.dandan.bean.TopicsBean;
import com.norvarel.dandan.common.utils.NumberFormatUtils;
import com.norvarel.dandan.common.utils.imageloader.ImageLoader;
import com.norvarel.dandan.framework.core.util.ViewUtils;

import java.util.List;

/**
 * Rows of topics: cover, name and counts.
 */
public class TopicsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Shared with the caller and with getData, so it must be mutable.
     */
    private final List<TopicsBean.Data.Topic> data;
    private OnTopicClickListener listener;

    public TopicsAdapter(List<TopicsBean.Data.Topic> data) {
        this.data = data;
    }

    public List<TopicsBean.Data.Topic> getData() {
        return data;
    }

    /**
     * A null list leaves the adapter empty.
     */
    public void setNewData(List<TopicsBean.Data.Topic> topics) {
        data.clear();
        addData(topics);
        notifyDataSetChanged();
    }

    /**
     * null is ignored; any other list, even an empty one, triggers a full refresh.
     */
    public void addData(List<TopicsBean.Data.Topic> topics) {
        if (topics != null) {
            data.addAll(topics);
            notifyDataSetChanged();
        }
    }

    public void setOnTopicClickListener(OnTopicClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The holder adds no fields; views are looked up by id on every bind.
        return new RecyclerView.ViewHolder(ViewUtils.inflate(parent, R.layout.item_topic)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final TopicsBean.Data.Topic topic = data.get(position);
        // The cover load is tied to this row by its URL tag. The count line below formats both
        // numbers with NumberFormatUtils, so 12345 participants show as 1.2万 and 9999 as 9999.
        ImageLoader.load(topic.getCover(), (ImageView) holder.itemView.findViewById(R.id.iv_cover));
        ((TextView) holder.itemView.findViewById(R.id.tv_topic_name)).setText(topic.getName());
        ((TextView) holder.itemView.findViewById(R.id.tv_topic_count)).setText(
                NumberFormatUtils.format(topic.getParticipate_num()) + "人参与 · " + NumberFormatUtils.format(topic.getView_num()) + "次播放");
        // Captures this bind's topic. The listener field is read on each tap, so it can be set
        // after binding.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onTopicClick(topic);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public interface OnTopicClickListener {
        void onTopicClick(TopicsBean.Data.Topic topic);
    }
}
