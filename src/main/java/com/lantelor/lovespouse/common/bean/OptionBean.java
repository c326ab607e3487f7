package com.lantelor.lovespouse.common.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** An option offered by the server (its title). */
public class OptionBean implements Serializable {
    @SerializedName("title")
    private String title;

    public final String getTitle() {
        return title;
    }
}
