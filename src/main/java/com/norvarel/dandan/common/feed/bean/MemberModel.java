package com.norvarel.dandan.common.feed.bean;

/**
 * The author of a feed.
 */
public class MemberModel {
    private long member_id;

    public long getMember_id() {
        return member_id;
    }
}
