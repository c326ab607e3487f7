/*
 * Extends BaseResponse with the payload of user-related calls: a UserProfile3 under data, a second
 * UserProfile3 under userAudit, price and app configuration objects, product image URLs and popup
 * fields. setData and setAppConfig let callers replace the parsed profile or configuration on the
 * same response object.
 */
package com.lantelor.lovespouse.common.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class UserResponse extends BaseResponse {
    @SerializedName("data")
    private UserProfile3 data;
    @SerializedName("nickname")
    private String nickname;
    @SerializedName("avatar")
    private String avatar;
    @SerializedName("list")
    private ArrayList<Object> items;
    @SerializedName("countdown")
    private int countdown;
    @SerializedName("reason")
    private String reason;
    @SerializedName("isPop")
    private boolean popFlag;
    @SerializedName("popText")
    private String popText;
    /**
     * Same type as data but read from the userAudit key, so the two profiles are parsed
     * independently and can hold different values.
     */
    @SerializedName("userAudit")
    private UserProfile3 userAudit;
    @SerializedName("isNeedCheck")
    private int needCheck;
    @SerializedName("priceConf")
    private ChatCounts priceConfig;//价格配置
    @SerializedName("appConfigBean")
    private AppConfig appConfig;
    @SerializedName("produtImgs")
    private ArrayList<String> productImgs;
    /**
     * isUnlock arrives as a String, so getUnlockState returns the raw text rather than a boolean.
     */
    @SerializedName("isUnlock")
    private String unlockState;//是否解锁

    public final AppConfig getAppConfig() {
        return appConfig;
    }

    public final String getAvatar() {
        return avatar;
    }

    public final UserProfile3 getData() {
        return data;
    }

    public final int getNeedCheck() {
        return needCheck;
    }

    public final String getUnlockState() {
        return unlockState;
    }

    public final String getNickname() {
        return nickname;
    }

    public final ChatCounts getPriceConfig() {
        return priceConfig;
    }

    public final ArrayList<String> getProductImgs() {
        return productImgs;
    }

    public final String getReason() {
        return reason;
    }

    public final UserProfile3 getUserAudit() {
        return userAudit;
    }

    public final boolean isPop() {
        return popFlag;
    }

    public final void setAppConfig(AppConfig appConfig) {
        this.appConfig = appConfig;
    }

    /**
     * Replaces the parsed profile reference. userAudit is left untouched, so it can go out of step
     * with data.
     */
    public final void setData(UserProfile3 userProfile3) {
        this.data = userProfile3;
    }
}
