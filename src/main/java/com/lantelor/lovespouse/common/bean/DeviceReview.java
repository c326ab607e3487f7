/*
 * Represents one user review of a device, decoded by Gson together with a nested UserInfo author
 * block; ReviewResponse carries one review or a list of them. Only the like flag and the like
 * count can be changed after decoding, through their setters. The creation time is a long, unlike
 * the String times in Frequency and Notification2.
 */
package com.lantelor.lovespouse.common.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DeviceReview implements Serializable {

    @SerializedName("id") private int id;
    @SerializedName("user_id") private int userId;
    @SerializedName("device_name") private String deviceName;
    @SerializedName("device_img") private String deviceImg;
    @SerializedName("score") private int score;
    @SerializedName("evaluate") private String evaluate;
    /**
     * imgs is a single String, not a list; any splitting into several images happens outside this
     * class.
     */
    @SerializedName("imgs") private String imgs;
    @SerializedName("view_times") private int viewTimes;
    @SerializedName("like_num") private int likeNum;
    /**
     * create_time is held as a long, so values above the int range decode without overflow.
     */
    @SerializedName("create_time") private long createTime;
    @SerializedName("user_info") private DeviceReview.UserInfo userInfo;
    @SerializedName("adUnitId") private String adUnitId;
    /**
     * is_like is an int flag rather than a boolean, and setIsLike stores whatever int it is given
     * without checking its range.
     */
    @SerializedName("is_like") private int isLike;

    public final int getId() {
        return this.id;
    }

    public final String getDeviceName() {
        return this.deviceName;
    }

    public final String getDeviceImg() {
        return this.deviceImg;
    }

    public final int getScore() {
        return this.score;
    }

    public final String getEvaluate() {
        return this.evaluate;
    }

    public final String getImgs() {
        return this.imgs;
    }

    public final int getViewTimes() {
        return this.viewTimes;
    }

    public final int getLikeNum() {
        return this.likeNum;
    }

    public final long getCreateTime() {
        return this.createTime;
    }

    public final DeviceReview.UserInfo getUserInfo() {
        return this.userInfo;
    }

    public final int getIsLike() {
        return this.isLike;
    }

    public final void setIsLike(int isLike) {
        this.isLike = isLike;
    }

    /**
     * Stores the count exactly as given, with no lower bound. Changing isLike does not adjust it,
     * so callers keep the flag and the count in step themselves.
     */
    public final void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    /**
     * Holds the author details embedded under user_info. Only the id, nickname, avatar and
     * anonymity flag have getters; age, height, birthday, country and the other fields are decoded
     * but not exposed.
     */
    public static class UserInfo implements Serializable {
        @SerializedName("userId") private int userId;
        @SerializedName("nickname") private String nickname;
        @SerializedName("avatar") private String avatar;
        @SerializedName("sex") private int sex;
        @SerializedName("is_anonymous") private int isAnonymous;
        @SerializedName("img_frame") private int imgFrame;
        @SerializedName("age") private int age;
        @SerializedName("height") private String height;
        @SerializedName("weight") private String weight;
        @SerializedName("birthday") private String birthday;
        @SerializedName("star") private String star;
        @SerializedName("isTalent") private boolean isTalent;
        @SerializedName("country") private String country;
        @SerializedName("talent_id") private int talentId;

        public final int getUserId() {
            return this.userId;
        }

        public final String getNickname() {
            return this.nickname;
        }

        public final String getAvatar() {
            return this.avatar;
        }

        public final int getIsAnonymous() {
            return this.isAnonymous;
        }
    }
}
