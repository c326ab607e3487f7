/*
 * A friend row for a KeyedItem-based list, filled either by Gson or by the five-argument
 * constructor. It labels itself with nickName and reports itself enabled only when "isTop" is
 * false.
 */
package com.lantelor.lovespouse.common.bean;

import com.google.gson.annotations.SerializedName;

import model.item.KeyedItem;

public class FriendItem extends KeyedItem {

    /**
     * Leaves every field null and top false.
     */
    public FriendItem() {
    }

    /**
     * Sets the five text fields. top keeps its default false, so an item built this way is
     * enabled.
     */
    public FriendItem(String nick, String icon, String friendId, String sex, String realNick) {
        this.nickName = nick;
        this.friendIcon = icon;
        this.friendId = friendId;
        this.sex = sex;
        this.realNickName = realNick;
    }

    @Override
    public final String getLabel() {
        return nickName;
    }

    @Override
    public final boolean isEnabled() {
        // For example, an item read with "isTop" true returns false here.
        return !top;
    }


    @SerializedName("nickName")
    private String nickName;
    @SerializedName("friendIcon")
    private String friendIcon;
    @SerializedName("friendID")
    private String friendId;
    @SerializedName("sex")
    private String sex;
    @SerializedName("realNickName")
    private String realNickName;
    @SerializedName("isTop")
    private boolean top;

    public final String getFriendId() {
        return friendId;
    }

    public final String getFriendIcon() {
        return friendIcon;
    }

    public final String getRealNickName() {
        return realNickName;
    }

    public final String getSex() {
        return sex;
    }

}
