/*
 * Holds one command message parsed by Gson: the command under "cmd", a user id and a receiver id,
 * a "data" payload, and device name, mode and name strings, all stored as text.
 */
package com.lantelor.lovespouse.common.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CommandMessage implements Serializable {


    public final String getPayload() {
        return payload;
    }

    public final String getDeviceName() {
        return deviceName;
    }

    public final String getMode() {
        return mode;
    }

    public final String getName() {
        return name;
    }

    public final String getReceiverId() {
        return receiverId;
    }

    public final String getUserId() {
        return userId;
    }

    @SerializedName("cmd")
    private String command; // 命令值
    @SerializedName("userid")
    private String userId;
    @SerializedName("recvuserid")
    private String receiverId;
    /**
     * Typed String, so whatever "data" carries reaches callers as text for them to interpret.
     */
    @SerializedName("data")
    private String payload;
    @SerializedName("deviceName")
    private String deviceName;
    @SerializedName("mode")
    private String mode;
    @SerializedName("name")
    private String name;
    @SerializedName("maxhom")
    private String maxHom;
}
