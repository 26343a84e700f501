/*
 * Gson model of one entry in a member's follow or fans list, plus the offset-paged wrapper that
 * the member/follows and member/fans calls return inside ApiResult. Relation has the only setter,
 * so a list can flip an entry's follow state in place after a follow or unfollow call.
 */
package com.norvarel.dandan.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A member in a follow or fans list, with whether the user follows that member.
 */
public class FollowAndFanMembersModel {
    @SerializedName("member_id")
    private String memberId;
    private String nickname;
    private String avatar;
    /**
     * Gson leaves this null when the JSON has no relation_to_visitor key, so read
     * getRelationToVisitor before calling getFollowing.
     */
    @SerializedName("relation_to_visitor")
    private Relation relationToVisitor;

    public String getMemberId() {
        return memberId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public Relation getRelationToVisitor() {
        return relationToVisitor;
    }

    public static class Relation {
        private boolean following;

        public boolean getFollowing() {
            return following;
        }

        public void setFollowing(boolean following) {
            this.following = following;
        }
    }

    /**
     * A page of members, paged by offset.
     */
    public static class Page {
        private List<FollowAndFanMembersModel> list;
        /**
         * Kept as a string and passed back unchanged as the offset query of the next follows or
         * fans call.
         */
        private String offset;

        public List<FollowAndFanMembersModel> getList() {
            return list;
        }

        public String getOffset() {
            return offset;
        }
    }
}
