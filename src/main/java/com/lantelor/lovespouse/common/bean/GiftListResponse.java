/*
 * Extends the common envelope with a gift catalogue, the users who sent gifts and the gift-wall
 * orders, plus a show flag and a count. The two setters let callers replace either user list after
 * parsing.
 */
package com.lantelor.lovespouse.common.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GiftListResponse extends BaseResponse {

    public final boolean isShow() {
        return show;
    }

    public final ArrayList<GiftItem> getGifts(){
        return gifts;
    }

    public final ArrayList<UserBrief> getGiftUsers() {
        return giftUsers;
    }

    public final ArrayList<GiftOrder> getGiftWall() {
        return giftWall;
    }


    public final void setGiftUsers(ArrayList<UserBrief> gs){
        giftUsers = gs;
    }

    public final void setGiftWall(ArrayList<GiftOrder> gs){
        giftWall = gs;
    }



    /**
     * Unlike the is_ int fields elsewhere, isShow is read straight into a boolean, so the JSON
     * value is expected as a boolean.
     */
    @SerializedName("isShow")
    private boolean show;

    @SerializedName("count")
    private int count;

    @SerializedName("gifts")
    private ArrayList<GiftItem> gifts;

    @SerializedName("giftUserBeans")
    private ArrayList<UserBrief> giftUsers;

    @SerializedName("giftWallBeans")
    private ArrayList<GiftOrder> giftWall;
}
