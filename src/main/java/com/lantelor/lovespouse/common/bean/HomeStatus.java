/*
 * Extends BaseResponse with home-screen status decoded by Gson, such as the unread message count,
 * a frequencyRed counter and an optional AppUpdate. Setters for the count, the notice and the
 * update let an instance be changed in place after parsing.
 */
package com.lantelor.lovespouse.common.bean;

import com.google.gson.annotations.SerializedName;

public class HomeStatus extends BaseResponse {
    /**
     * The key isNew fills newFlag, and isNew() reads it back.
     */
    @SerializedName("isNew")
    private boolean newFlag;
    @SerializedName("sysMsgCount")
    private int sysMsgCount;//未读消息
    @SerializedName("onlineUsers")
    private int onlineUsers;//在线用户
    @SerializedName("signCoinNum")
    private int signCoinNum;//签到金币
    @SerializedName("frequencyRed")
    private int frequencyRed;
    @SerializedName("isUseWorld")
    private boolean useWorld;
    @SerializedName("updateBean")
    private AppUpdate updateBean;
    @SerializedName("latestNotice")
    private String latestNotice;

    public final int getFrequencyRed() {
        return frequencyRed;
    }

    public final int getSysMsgCount() {
        return sysMsgCount;
    }

    public final AppUpdate getUpdateBean() {
        return updateBean;
    }

    public final boolean isNew() {
        return newFlag;
    }

    public final boolean isUseWorld() {
        return useWorld;
    }

    /**
     * Overwrites the parsed value. Nothing here checks the range, so negative counts are stored as
     * given.
     */
    public final void setFrequencyRed(int i) {
        this.frequencyRed = i;
    }

    public final void setLatestNotice(String str) {
        this.latestNotice = str;
    }

    public final void setSysMsgCount(int i) {
        this.sysMsgCount = i;
    }

    public final void setUpdateBean(AppUpdate appUpdate) {
        this.updateBean = appUpdate;
    }
}
