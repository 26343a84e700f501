package com.norvarel.dandan.common.feed.bean;

/**
 * One feed (a work): its cover, title, author and whether the user follows the author.
 */
public class HomeContentModel {
    private String feed_id;
    private String title;
    private String cover;
    private MemberModel member;
    private int follow_status;

    public String getFeed_id() {
        return feed_id;
    }

    public String getTitle() {
        return title;
    }

    public String getCover() {
        return cover;
    }

    public MemberModel getMember() {
        return member;
    }

    public int getFollow_status() {
        return follow_status;
    }

    public void setFollow_status(int follow_status) {
        this.follow_status = follow_status;
    }
}
