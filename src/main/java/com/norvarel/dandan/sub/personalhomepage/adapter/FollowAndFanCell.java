package com.norvarel.dandan.sub.personalhomepage.adapter;

import com.norvarel.dandan.bean.FollowAndFanMembersModel;
import com.zhangqiang.celladapter.cell.Cell;

/**
 * A member's row in a follow or fans list, which tells its listener of taps.
 */
public abstract class FollowAndFanCell extends Cell {
    protected final FollowAndFanMembersModel data;
    protected OnMemberActionListener listener;

    public FollowAndFanCell(FollowAndFanMembersModel data) {
        this.data = data;
    }

    public FollowAndFanMembersModel getData() {
        return data;
    }

    public void setOnMemberActionListener(OnMemberActionListener listener) {
        this.listener = listener;
    }

    /**
     * Shows the user's follow of this member as it now is.
     */
    public void setFollowing(boolean isFollowing) {
        if (data.getRelationToVisitor() != null) {
            data.getRelationToVisitor().setFollowing(isFollowing);
        }
        notifyChanged();
    }

    /**
     * The result of the user's tap on follow.
     */
    public void onFollowResult(boolean isFollowing) {
        setFollowing(isFollowing);
    }

    public interface OnMemberActionListener {
        void onItemClick(FollowAndFanMembersModel member, int position);

        void onFollowClick(FollowAndFanMembersModel member, int position);
    }
}
