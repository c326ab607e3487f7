/*
 * Short user record parsed by Gson with avatar, anonymity int, nickname, user id and a count
 * string; count is the only field code can overwrite.
 */
package com.lantelor.lovespouse.common.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserBrief implements Serializable {

    public final String getAvatar() {
        return avatar;
    }

    public final int isAnonymous() {
        return anonymous;
    }

    public final String getNickname() {
        return nickname;
    }

    public final int getUserId() {
        return userId;
    }

    /**
     * Replaces the parsed count text; count has no getter, so the new value cannot be read through
     * this class.
     */
    public final void setCount(String msg){
        count = msg;
    }

    @SerializedName("avatar")
    private String avatar;

    @SerializedName("is_anonymous")
    private int anonymous;

    @SerializedName("nickname")
    private String nickname;

    @SerializedName("user_id")
    private int userId;

    @SerializedName("count")
    private String count;
}
