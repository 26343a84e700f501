/*
 * Gson model of a member's basic data; SerializedName maps the camel-case fields to the snake-case
 * JSON keys, and the setters let a page update its copy in place.
 */
package com.norvarel.dandan.common.user.bean;

import com.google.gson.annotations.SerializedName;

/**
 * A member as a personal page shows it, with whether the user follows the member (1) or not (0).
 */
public class UserBaseData {
    private String avatar;
    @SerializedName("member_id")
    private String memberId;
    private String nickname;
    /**
     * Stored exactly as sent, with no mapping of its values.
     */
    private int sex;
    /**
     * Gson leaves a missing key at 0, so a member without follow_status reads as not followed.
     */
    @SerializedName("follow_status")
    private int followStatus;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getFollowStatus() {
        return followStatus;
    }

    public void setFollowStatus(int followStatus) {
        this.followStatus = followStatus;
    }
}
