package com.lantelor.lovespouse.common.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Gold coin prices of the world cards, parsed from the user's "cardPrice".
 */
public class CardPrice implements Serializable {
    @SerializedName("countryCardPrice")
    private int countryCardPrice;
    @SerializedName("filterCardPrice")
    private int filterCardPrice;

    public final int getCountryCardPrice() {
        return countryCardPrice;
    }

    public final int getFilterCardPrice() {
        return filterCardPrice;
    }
}
