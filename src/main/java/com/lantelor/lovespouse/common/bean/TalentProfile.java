/*
 * Describes one talent user as parsed by Gson: identity, nickname, country, avatar, body details,
 * prices, online status and a devices list. Getters expose only some of the fields; acceptId and
 * coverVideo can be reset, and the friend-home flag can only be switched on. The user id is stored
 * as an int but returned as a String.
 */
package com.lantelor.lovespouse.common.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class TalentProfile implements Serializable {

    public final int getAcceptId() {
        return acceptId;
    }

    public final String getAvatar() {
        return avatar;
    }

    public final String getCountry() {
        return country;
    }

    public final String getCoverVideo() {
        return coverVideo;
    }

    /**
     * Elements are typed Object, so Gson fills them with its generic maps, lists, strings, numbers
     * and booleans rather than a dedicated class.
     */
    public final List<Object> getDevices() {
        return devices;
    }

    public final int getGoldCoin() {
        return goldCoin;
    }

    public final boolean isFriendHome() {
        return friendHome;
    }

    /**
     * Converts on each call, so user_id 42 comes back as the text "42", and an absent key yields
     * "0".
     */
    public final String getUserId() {
        return String.valueOf(userId);
    }

    public final int getTalentId() {
        return talentId;
    }

    public final String getNickname() {
        return nickname;
    }

    public final int getOnlineStatus() {
        return onlineStatus;
    }

    public final int getVideoPrice() {
        return videoPrice;
    }

    public final void setAcceptId(int acceptId) {
        this.acceptId = acceptId;
    }

    public final void setCoverVideo(String url) {
        coverVideo = url;
    }

    /**
     * No method sets the flag back to false, so once marked it stays true for the life of this
     * instance.
     */
    public final void markFriendHome() {
        friendHome = true;
    }

    /**
     * The empty constructor lets Gson and callers build an instance whose fields start at zero,
     * false or null.
     */
    public TalentProfile(){}

    @SerializedName("id")
    private int talentId;

    @SerializedName("nickname")
    private String nickname;

    @SerializedName("country")
    private String country;

    @SerializedName("country_flag")
    private String countryFlag;

    @SerializedName("sign")
    private String signature;

    @SerializedName("accept_id")
    private int acceptId;

    @SerializedName("cover_video")
    private String coverVideo;

    @SerializedName("begin_time")
    private long beginTime;

    @SerializedName("gold_coin")
    private int goldCoin;

    @SerializedName("devices")
    private List<Object> devices;

    @SerializedName("video_price")
    private int videoPrice;

    @SerializedName("height")
    private String height;

    @SerializedName("weight")
    private String weight;

    @SerializedName("birthday")
    private String birthday;

    @SerializedName("avatar")
    private String avatar;

    @SerializedName("user_id")
    private int userId;

    @SerializedName("sex")
    private int sex;

    @SerializedName("age")
    private int age;

    @SerializedName("duration")
    private int duration;

    @SerializedName("other_id")
    private int otherId;

    @SerializedName("isFriendHome")
    private boolean friendHome;

    @SerializedName("online_status")
    private int onlineStatus;

    /**
     * Read from the real key as an int and has no getter.
     */
    @SerializedName("real")
    private int realVerified;

}
