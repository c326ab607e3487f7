package com.lantelor.lovespouse.common.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** An option offered by the server (its title). */
public class OptionBean implements Serializable {
    @SerializedName("title")
    private String title;
    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;

    public final String getId() {
        return id;
    }

    public final String getName() {
        return name;
    }

    public final String getTitle() {
        return title;
    }
}
