/*
 * Adds the "cards" list of CardInfo to BaseResponse's fields; getCards returns that list, or null
 * when the key is missing.
 */
package com.lantelor.lovespouse.common.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CardListResponse extends BaseResponse {

    @SerializedName("cards")
    private ArrayList<CardInfo> cards;

    public final ArrayList<CardInfo> getCards() {
        return cards;
    }
}
