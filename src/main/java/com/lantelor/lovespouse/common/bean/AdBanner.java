/*
 * Holds one advertising banner decoded by Gson, where each field is bound to its JSON key by
 * @SerializedName. Only the id, image URL and link have getters, and there are no setters.
 */
package com.lantelor.lovespouse.common.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AdBanner implements Serializable {
    /**
     * The JSON key is img, not image, so the annotation value must stay as it is even if the field
     * is renamed.
     */
    @SerializedName("img")
    private String image;
    @SerializedName("id")
    private int id;
    @SerializedName("thumbnail")
    private String thumbnail;
    @SerializedName("title")
    private String title;
    @SerializedName("link")
    private String link;
    @SerializedName("show_time")
    private int showTime;

    public final int getId() {
        return id;
    }

    public final String getImage() {
        return image;
    }

    public final String getLink() {
        return link;
    }
}
