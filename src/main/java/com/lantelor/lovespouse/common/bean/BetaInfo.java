/*
 * Describes a beta offer decoded by Gson: the original and beta prices as ints, whether it was
 * bought, a list of avatar strings, a count and a guide video string. The getters return the
 * stored references directly, so a caller that edits the avatars list changes this object.
 */
package com.lantelor.lovespouse.common.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class BetaInfo implements Serializable {
    @SerializedName("origin_price") private int originPrice;
    @SerializedName("beta_price") private int betaPrice;
    @SerializedName("is_buy") private boolean isBuy;
    @SerializedName("avatars") private List<String> avatars;
    @SerializedName("count") private int count;
    @SerializedName("guide_video") private String guideVideo;

    public final List<String> getAvatars() {
        return this.avatars;
    }

    public final int getBetaPrice() {
        return this.betaPrice;
    }

    public final int getCount() {
        return this.count;
    }

    public final String getGuideVideo() {
        return this.guideVideo;
    }

    public final int getOriginPrice() {
        return this.originPrice;
    }

    public final boolean isBuy() {
        return this.isBuy;
    }
}
