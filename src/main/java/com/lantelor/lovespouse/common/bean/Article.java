/*
 * Holds one article record decoded by Gson, with the JSON keys given by each SerializedName. Only
 * the title and content are exposed; the other fields, including the nested category, are filled
 * on decode but not read here. Keys that are absent from the JSON leave their fields at Java
 * defaults such as 0 or null.
 */
package com.lantelor.lovespouse.common.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Article implements Serializable {
    @SerializedName("ID") private int id;
    @SerializedName("Title") private String title;
    @SerializedName("Content") private String content;
    @SerializedName("NewsThumbnail") private String newsThumbnail;
    @SerializedName("Orders") private int orders;
    @SerializedName("CreateTime") private String createTime;
    @SerializedName("CateID") private int cateId;
    @SerializedName("Status") private int status;
    @SerializedName("articleCate") private Article.Category articleCate;

    public final String getTitle() {
        return this.title;
    }

    public final String getContent() {
        return this.content;
    }

    public static class Category implements Serializable {
        @SerializedName("ID") private int id;
        @SerializedName("Name") private String name;
    }
}
