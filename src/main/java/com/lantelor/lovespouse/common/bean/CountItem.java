package com.lantelor.lovespouse.common.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A piece of music that a shared exploration can play: its name, title, length in seconds (as the server sends it,
 * a string) and address.
 */
public class CountItem implements Serializable {
    @SerializedName("id") private int id;
    @SerializedName("name") private String name;
    @SerializedName("title") private String title;
    @SerializedName("duration") private String count;
    @SerializedName("url") private String url;

    public final int getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getCount() {
        return this.count;
    }

    public final String getUrl() {
        return this.url;
    }
}
