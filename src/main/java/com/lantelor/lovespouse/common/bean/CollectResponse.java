/*
 * Extends BaseResponse with collection payloads: one FrequencyCollect under data and a list under
 * list. Either one stays null when the reply lacks its key.
 */
package com.lantelor.lovespouse.common.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CollectResponse extends BaseResponse {
    @SerializedName("data") private FrequencyCollect collection;
    @SerializedName("list") private ArrayList<FrequencyCollect> collections;

    public final FrequencyCollect getCollection() {
        return this.collection;
    }

    public final ArrayList<FrequencyCollect> getCollections() {
        return this.collections;
    }

    /**
     * musics and betaInfo are public and carry no SerializedName, so Gson matches them by their
     * field names.
     */
    public ArrayList<CountItem> musics;

    public BetaInfo betaInfo;
}
