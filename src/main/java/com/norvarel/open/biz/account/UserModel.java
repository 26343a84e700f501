/*
 * Holds the member's profile and session token as Gson fills them from JSON, and exposes them
 * through getters only.
 */
package com.norvarel.open.biz.account;

import com.google.gson.annotations.SerializedName;

/**
 * The signed-in member.
 */
public class UserModel {
    private String avatar;
    /**
     * The JSON key is member_id, while the other fields use their own names.
     */
    @SerializedName("member_id")
    private String memberId;
    private String nickname;
    private int sex;
    /**
     * AccountManager.isLogin treats an empty or missing token as signed out.
     */
    private String token;

    public String getAvatar() {
        return avatar;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getNickname() {
        return nickname;
    }

    public int getSex() {
        return sex;
    }

    public String getToken() {
        return token;
    }
}
