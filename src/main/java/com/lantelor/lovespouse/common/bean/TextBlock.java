/*
 * Holds a titled piece of text decoded by Gson from the title and text keys; each getter returns
 * null when its key is absent.
 */
package com.lantelor.lovespouse.common.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TextBlock implements Serializable {
    @SerializedName("title") private String title;
    @SerializedName(
        value = "text"
    )
    private String text;

    public final String getTitle() {
        return this.title;
    }

    public final String getText() {
        return this.text;
    }
}
