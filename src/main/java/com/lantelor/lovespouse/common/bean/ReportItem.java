package com.lantelor.lovespouse.common.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** A report (article) of the report list: title and page address. */
public class ReportItem implements Serializable {
    @SerializedName("title")
    private String title;
    @SerializedName("url")
    private String url;

    public final String getTitle() {
        return title;
    }

    public final String getUrl() {
        return url;
    }
}
