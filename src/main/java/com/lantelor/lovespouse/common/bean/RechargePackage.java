/*
 * Describes one purchasable coin package, decoded by Gson and listed by RechargeResponse. It holds
 * the amount, several bonus coin counts, a numeric price with a display text, a package type,
 * frame-reward fields and store product ids for two platforms. Only the fields with getters are
 * read here; price, state, the frame fields and appleProductId are decoded but not exposed.
 */
package com.lantelor.lovespouse.common.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RechargePackage implements Serializable {
    @SerializedName("id") private int id;
    @SerializedName("amount") private int amount;
    @SerializedName("gift_coin") private int giftCoin;
    @SerializedName("first_gift_coin") private int firstGiftCoin;
    @SerializedName("is_recharge") private int isRecharge;
    @SerializedName("original_coin") private int originalCoin;
    @SerializedName("package_gift_coin") private int packageGiftCoin;
    @SerializedName("package_type") private int packageType;
    /**
     * price is an int while priceText is a String, and nothing here derives the text from the
     * number, so the two can disagree.
     */
    @SerializedName("price") private int price;
    @SerializedName("priceText") private String priceText;
    @SerializedName("state") private int state;
    @SerializedName("img_frame") private int imgFrame;
    @SerializedName("img_frame_days") private int imgFrameDays;
    @SerializedName("appleProductId") private String appleProductId;
    /**
     * googleProductId is the only store id with a getter; it is null when the reply had no such
     * key.
     */
    @SerializedName("googleProductId") private String googleProductId;
    @SerializedName("createTime") private String createTime;

    public final int getId() {
        return this.id;
    }

    public final int getIsRecharge() {
        return this.isRecharge;
    }

    public final int getAmount() {
        return this.amount;
    }

    public final int getFirstGiftCoin() {
        return this.firstGiftCoin;
    }

    public final int getPackageGiftCoin() {
        return this.packageGiftCoin;
    }

    public final int getOriginalCoin() {
        return this.originalCoin;
    }

    public final String getPriceText() {
        return this.priceText;
    }

    public final int getPackageType() {
        return this.packageType;
    }

    public final String getGoogleProductId() {
        return this.googleProductId;
    }
}
