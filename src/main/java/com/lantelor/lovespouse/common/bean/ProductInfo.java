/*
 * Holds a product record and exposes its user id, title and main picture. Seller id, description
 * and the picture list are also parsed from "SellerId", "Desc" and "Pics".
 */
package com.lantelor.lovespouse.common.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ProductInfo implements Serializable {
    public final int getUserId() {
        return userId;
    }

    public final String getPic() {
        return pic;
    }

    public final String getTitle() {
        return title;
    }

    @SerializedName("UserID")
    private int userId;
    @SerializedName("Title")
    private String title;
    @SerializedName("SellerId")
    private int sellerId;
    @SerializedName("Desc")
    private String desc;
    @SerializedName("Pic")
    private String pic;
    @SerializedName("Pics")
    private ArrayList<String> pics;
}
