/*
 * Holds one access-log entry that Gson parses from JSON, with each field bound to its JSON key
 * through @SerializedName; only the creation time and the log text have getters.
 */
package com.lantelor.lovespouse.common.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AccessLog implements Serializable {

    public final String getCreateTime() {
        return createTime;
    }

    public final String getLog() {
        return log;
    }

    @SerializedName("id")
    private int recordId;

    @SerializedName("user_id")
    private int userId;

    @SerializedName("log")
    private String log;

    @SerializedName("type")
    private int type;

    @SerializedName("access_user_id")
    private int accessUserId;

    /**
     * Gson maps the JSON key is_read onto this int, so the read state arrives as a number, not a
     * boolean.
     */
    @SerializedName("is_read")
    private int read;

    @SerializedName("status")
    private int status;

    @SerializedName("create_time")
    private String createTime;

}
