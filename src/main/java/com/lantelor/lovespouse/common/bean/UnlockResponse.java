/*
 * Extends BaseResponse with unlock and purchase details: coin amounts, a price string, total and
 * bought byte lengths, a first-time flag, a list of OptionBean items, a list of VoiceRecord
 * entries and a SpeechConfig decoded from data. friendBeans can be replaced through its setter,
 * and status is public for direct access.
 */
package com.lantelor.lovespouse.common.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class UnlockResponse extends BaseResponse {
    @SerializedName("id") private int id;
    @SerializedName("gold_coin") private int goldCoin;
    @SerializedName("unlock_coin") private int unlockCoin;
    @SerializedName("price") private String price;
    /**
     * total_byte_len and buy_byte_len are plain ints that this class never compares, so any
     * remainder, such as 1000 - 300 = 700, is computed by callers.
     */
    @SerializedName("total_byte_len") private int totalByteLen;
    @SerializedName("is_first") private boolean isFirst;
    @SerializedName("buy_byte_len") private int buyByteLen;
    @SerializedName("list") private ArrayList<OptionBean> items;
    @SerializedName("friendBeans") private ArrayList<VoiceRecord> friendBeans;
    @SerializedName("data") private SpeechConfig ttsConfig;
    /**
     * status is a public int that stays 0 when the reply omits it.
     */
    @SerializedName("status") public int status;

    public final int getId() {
        return this.id;
    }

    public final boolean isFirst() {
        return this.isFirst;
    }

    public final String getPrice() {
        return this.price;
    }

    public final int getTotalByteLen() {
        return this.totalByteLen;
    }

    public final int getBuyByteLen() {
        return this.buyByteLen;
    }

    public final int getUnlockCoin() {
        return this.unlockCoin;
    }

    public final int getGoldCoin() {
        return this.goldCoin;
    }

    public final ArrayList<OptionBean> getItems() {
        return this.items;
    }

    public final ArrayList<VoiceRecord> getFriendBeans() {
        return this.friendBeans;
    }

    public final void setFriendBeans(ArrayList<VoiceRecord> friendBeans) {
        this.friendBeans = friendBeans;
    }

    public final SpeechConfig getTtsConfig() {
        return this.ttsConfig;
    }
}
