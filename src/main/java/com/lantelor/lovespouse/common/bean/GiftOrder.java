/*
 * Records one gift order parsed by Gson: sender, receiver, which gift and how many, the gold cost,
 * order number, status and two times. The nested gift object and the separate gift_id and
 * gift_name keys both describe the gift, and only the embedded GiftItem is exposed.
 */
package com.lantelor.lovespouse.common.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GiftOrder implements Serializable {

    public final long getCreateTime(){
        return createTime;
    }

    public final GiftItem getGift(){
        return gift;
    }

    public final int getGold() {
        return gold;
    }

    public final String getNickname(){
        return nickname;
    }

    public final int getNum(){
        return num;
    }

    public final int getToUserId() {
        return toUserId;
    }

    public final int getType() {
        return type;
    }

    public final int getUserId() {
        return userId;
    }

    /**
     * Read as an int while create_time is a long, so the two time values have different widths.
     */
    @SerializedName("accept_time")
    private int acceptTime;

    @SerializedName("create_time")
    private long createTime;

    @SerializedName("data_id")
    private int dataId;

    @SerializedName("gift")
    private GiftItem gift;

    @SerializedName("gift_id")
    private int giftId;

    @SerializedName("gift_name")
    private String giftName;

    @SerializedName("gold")
    private int gold; // gold-coin

    @SerializedName("id")
    private int orderId;

    @SerializedName("order_no")
    private String orderNo;

    @SerializedName("nickname")
    private String nickname;

    /**
     * getType returns this unchanged; this class gives no meaning to particular values.
     */
    @SerializedName("type")
    private int type;

    @SerializedName("to_user_id")
    private int toUserId;

    @SerializedName("user_id")
    private int userId;

    @SerializedName("num")
    private int num;

    @SerializedName("status")
    private int status;

    @SerializedName("to_user_nickname")
    private String toUserNickname;
}
