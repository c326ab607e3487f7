/*
 * Adds to the common envelope a list of URL strings that Gson reads from the singular url key.
 */
package com.lantelor.lovespouse.common.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ImageListResponse extends BaseResponse {

    public final ArrayList<String> getUrls() {
        return urls;
    }

    @SerializedName("url")
    private ArrayList<String> urls;
}
