/*
 * Holds a level string, a time string, a title and a list of string maps, each parsed by Gson; the
 * three setters let code build or adjust an instance by hand. Title has neither a getter nor a
 * setter.
 */
package com.lantelor.lovespouse.common.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class SpecDetail implements Serializable {

    public final String getLevel() {
        return level;
    }

    public final List<Map<String, String>> getSpecificData() {
        return specificData;
    }

    public final String getTime() {
        return time;
    }

    public final void setLevel(String lvl) {
        level = lvl;
    }

    /**
     * Stores the given list reference, so later changes to that list show through getSpecificData.
     */
    public final void setSpecificData(List<Map<String, String>> datas) {
        specificData = datas;
    }

    public final void setTime(String val) {
        time = val;
    }

    @SerializedName("level")
    private String level;

    @SerializedName("specificData")
    private List<Map<String, String>> specificData;

    @SerializedName("time")
    private String time;

    @SerializedName("title")
    private String title;
}
