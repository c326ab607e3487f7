/*
 * Describes one country entry parsed by Gson: numeric code and account, English, simplified and
 * traditional names, emoji, flag, locale, coordinates and an anonymity value. Getters expose only
 * the account, the English and simplified names, the flag and the anonymity value.
 */
package com.lantelor.lovespouse.common.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CountryInfo implements Serializable {

    public final int getAccount() {
        return account;
    }

    public final String getEnglish() {
        return english;
    }

    public final String getFlag() {
        return flag;
    }

    /**
     * Returns the raw is_anonymous int rather than a boolean.
     */
    public final int isAnonymous() {
        return anonymous;
    }

    public final String getSimplified() {
        return simplified;
    }

    @SerializedName("account")
    private int account;

    @SerializedName("code")
    private int code;

    @SerializedName("country")
    private String countryName;

    @SerializedName("emoji")
    private String emoji;

    @SerializedName("en")
    private String english;

    @SerializedName("flag")
    private String flag;

    /**
     * Coordinates arrive as doubles from lat and lng and have no getters.
     */
    @SerializedName("lat")
    private double latitude;

    @SerializedName("lng")
    private double longitude;

    @SerializedName("locale")
    private String locale;

    @SerializedName("is_anonymous")
    private int anonymous;

    @SerializedName("tw")
    private String traditional;

    @SerializedName("zh")
    private String simplified;
}
