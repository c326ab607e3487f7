/*
 * Holds one gift entry from the server: id, name, two image references, a gif, a gold quantity
 * under "gold_qty" and a count.
 */
package com.lantelor.lovespouse.common.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GiftItem implements Serializable {

    public final int getCount() {
        return count;
    }

    public final String getGif() {
        return gif;
    }

    public final int getGoldQty() {
        return goldQty;
    }

    public final int getGiftId() {
        return giftId;
    }

    public final String getImage() {
        return image;
    }

    /**
     * Second image reference from "img_hs", separate from getImage's "img".
     */
    public final String getImageHs() {
        return imageHs;
    }

    public final String getName() {
        return name;
    }

    @SerializedName("id")
    private int giftId;
    @SerializedName("img")
    private String image;
    @SerializedName("img_hs")
    private String imageHs;
    @SerializedName("name")
    private String name;
    @SerializedName("gif")
    private String gif;
    @SerializedName("gold_qty")
    private int goldQty;
    // 数量
    @SerializedName("count")
    private int count;
}
