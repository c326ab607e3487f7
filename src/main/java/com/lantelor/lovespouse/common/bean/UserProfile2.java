/*
 * Holds a user entry as Gson reads it, with ids, profile details and several int flags. Only
 * avatar, nickname, type, follower id, following id and the anonymous flag have getters.
 */
package com.lantelor.lovespouse.common.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserProfile2 implements Serializable {

    public final String getAvatar() {
        return avatar;
    }

    public final int getFollowerId() {
        return followerId;
    }

    public final int getFollowingId() {
        return followingId;
    }

    public final int getAnonymous() {
        return anonymous;
    }

    public final String getNickname() {
        return nickname;
    }

    public final int getType() {
        return type;
    }


    @SerializedName("user_id")
    private int userId;
    @SerializedName("nickname")
    private String nickname;
    @SerializedName("avatar")
    private String avatar;
    /**
     * Sex is an int here, while DriftBottle and FriendItem store it as a string.
     */
    @SerializedName("sex")
    private int sex;
    @SerializedName("height")
    private String height;
    @SerializedName("star")
    private String star;
    @SerializedName("age")
    private int age;
    /**
     * "id" and "user_id" are separate keys that fill profileId and userId.
     */
    @SerializedName("id")
    private int profileId;
    /**
     * Flags such as is_vip are ints and read 0 when missing.
     */
    @SerializedName("is_vip")
    private int vip;
    @SerializedName("is_verified")
    private int verified;
    @SerializedName("is_real_user")
    private int realUser;
    @SerializedName("type")
    private int type;
    @SerializedName("follower_id")
    private int followerId;
    @SerializedName("following_id")
    private int followingId;
    @SerializedName("is_anonymous")
    private int anonymous;
}
