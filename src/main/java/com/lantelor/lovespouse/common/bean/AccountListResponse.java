/*
 * Extends the common response envelope with a public flag string and three lists that Gson fills
 * from the countries, accounts and list keys. Each getter returns the stored list itself, so a
 * caller that changes it changes this object.
 */
package com.lantelor.lovespouse.common.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class AccountListResponse extends BaseResponse {

    @SerializedName("flag")
    public String flag;

    public final ArrayList<CountryInfo> getCountries(){
        return countries;
    }

    public final ArrayList<CountryInfo> getAccounts() {
        return accounts;
    }

    public final ArrayList<RoomEvent> getRoomEvents(){
        return roomEvents;
    }

    /**
     * Package-private, unlike its siblings, but Gson still fills it from the countries key.
     */
    @SerializedName("countries")
    ArrayList<CountryInfo> countries;

    /**
     * Account entries reuse the CountryInfo type of the country list.
     */
    @SerializedName("accounts")
    private ArrayList<CountryInfo> accounts;

    @SerializedName("list")
    private ArrayList<RoomEvent> roomEvents;
}
