/*
 * Holds one call record that Gson parses from capitalised JSON keys such as UserID and CreateTime;
 * only frequency, duration and creation time are exposed.
 */
package com.lantelor.lovespouse.common.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CallRecord implements Serializable {

    public final long getCreateTime() {
        return createTime;
    }

    public final int getDuration() {
        return duration;
    }


    public final int getFrequency() {
        return frequency;
    }

    @SerializedName("id")
    private int recordId;

    @SerializedName("UserID")
    private int userId;

    @SerializedName("Frequency")
    private int frequency;

    @SerializedName("Duration")
    private int duration;

    /**
     * Parsed as a long, so the JSON must give a whole number here, not a formatted date string.
     */
    @SerializedName("CreateTime")
    private long createTime;

    @SerializedName("UserInfo")
    private CallUserInfo userInfo;

    /**
     * Declares no fields, so Gson creates an empty instance and reads nothing from the UserInfo
     * object.
     */
    public static final class CallUserInfo implements Serializable{

    }
}
