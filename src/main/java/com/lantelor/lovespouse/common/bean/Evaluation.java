package com.lantelor.lovespouse.common.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** One evaluation label that a user can give the other side after a call. */
public class Evaluation implements Serializable {

    public final int getId() {
        return id;
    }

    public final String getTitle() {
        return title;
    }

    public final String getIcon() {
        return icon;
    }

    public final String getValue() {
        return value;
    }

    @SerializedName("id")
    private int id;

    @SerializedName("title")
    private String title;

    @SerializedName("icon")
    private String icon;

    @SerializedName("value")
    private String value;
}
