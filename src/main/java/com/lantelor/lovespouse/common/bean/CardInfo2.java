package com.lantelor.lovespouse.common.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** The card price of a user's profile (what a call with this user costs in coins). */
public class CardInfo2 implements Serializable {
    @SerializedName("name")
    private String name;
    @SerializedName("price")
    private int price;

    public final String getName() {
        return name;
    }

    public final int getPrice() {
        return price;
    }
}
