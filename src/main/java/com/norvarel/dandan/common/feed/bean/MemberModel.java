package com.norvarel.dandan.common.feed.bean;

/**
 * The author of a feed.
 */
public class MemberModel {
    private long member_id;
    private String nickname;
    private String avatar;

    public long getMember_id() {
        return member_id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }
}
