package com.lantelor.lovespouse.common.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** A card (prop) the user can buy or holds. */
public class CardInfo implements Serializable {
    @SerializedName("type")
    private int type;
    @SerializedName("name")
    private String name;
    @SerializedName("description")
    private String description;
    @SerializedName("content")
    private String content;
    @SerializedName("stock")
    private int stock;
    @SerializedName("num")
    private int num;
    @SerializedName("price")
    private int price;

    public final int getType() {
        return type;
    }

    public final String getName() {
        return name;
    }

    public final String getDescription() {
        return description;
    }

    public final String getContent() {
        return content;
    }

    public final int getStock() {
        return stock;
    }

    public final int getNum() {
        return num;
    }

    public final int getPrice() {
        return price;
    }
}
