package com.lantelor.lovespouse.common.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** Price configuration of a call: the coins for each length of a paid call. */
public class ChatCounts implements Serializable {

    public final int getTenMinutePrice() {
        return tenMinutePrice;
    }

    public final int getThirtyMinutePrice() {
        return thirtyMinutePrice;
    }

    public final int getSixtyMinutePrice() {
        return sixtyMinutePrice;
    }

    @SerializedName("tenMinutePrice")
    private int tenMinutePrice;

    @SerializedName("thirtyMinutePrice")
    private int thirtyMinutePrice;

    @SerializedName("sixtyMinutePrice")
    private int sixtyMinutePrice;
}
