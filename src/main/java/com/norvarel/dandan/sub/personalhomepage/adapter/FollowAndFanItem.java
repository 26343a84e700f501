/*
 * Binds one member row. It loads the avatar, sets the nickname and styles the follow button from
 * the member's relation to the viewer, then routes button taps and row taps to the cell's
 * listener. The follow state is read from the data at each bind, so the button shows the data as
 * last changed through setFollowing.
 */
package com.norvarel.dandan.sub.personalhomepage.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvarel.dandan.R;
import com.norvarel.dandan.bean.FollowAndFanMembersModel;
import com.norvarel.dandan.common.utils.imageloader.ImageLoader;
import com.zhangqiang.celladapter.holder.CellViewHolder;

/**
 * The row: avatar, nickname and a follow button that shows whether the user follows the member.
 */
public class FollowAndFanItem extends FollowAndFanCell {

    public FollowAndFanItem(FollowAndFanMembersModel data) {
        super(data);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_follow_and_fan;
    }

    @Override
    public void onBind(final CellViewHolder holder) {
        ImageLoader.load(data.getAvatar(), (ImageView) holder.getView(R.id.iv_avatar));
        ((TextView) holder.getView(R.id.tv_nickname)).setText(data.getNickname());
        TextView follow = holder.getView(R.id.tv_follow);
        // A missing relation counts as not following, and the text and the background both follow
        // this one flag.
        boolean following = data.getRelationToVisitor() != null && data.getRelationToVisitor().getFollowing();
        follow.setText(following ? "已关注" : "关注");
        follow.setBackgroundResource(following ? R.drawable.dd_topic_followed_btn_bkg : R.drawable.dd_topic_follow_btn_bkg);
        follow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The position is read at tap time, so it stays current after items shift; it
                    // can be RecyclerView.NO_POSITION, -1, while the row is being removed.
                    listener.onFollowClick(data, holder.getAdapterPosition());
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(data, holder.getAdapterPosition());
                }
            }
        });
    }
}
