/*
 * Holds a room answer from the server: code and msg, a token, TRTC and video flags, room time and
 * id, three diamond amounts kept as strings, a label list and a "data" object.
 */
package com.lantelor.lovespouse.common.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class RoomEnterResponse extends BaseResponse {

    public final int getCode() {
        return code;
    }

    public final TranslateResult getRoomInfo() {
        return roomInfo;
    }

    public final String getGiftDiamond() {
        return giftDiamond;
    }

    public final ArrayList<Evaluation> getLabels() {
        return labels;
    }

    public final String getMsg() {
        return msg;
    }

    public final String getRoomId() {
        return roomId;
    }

    public final String getRoomTime() {
        return roomTime;
    }

    /**
     * Diamond amounts stay as the strings sent. Callers must parse them before doing arithmetic
     * and must handle an empty or non-numeric value there.
     */
    public final String getStrengthDiamond() {
        return strengthDiamond;
    }

    public final String getTimeDiamond() {
        return timeDiamond;
    }

    public final String getToken() {
        return token;
    }

    /**
     * canTrtc and canVideo both default to false when their keys are missing.
     */
    public final boolean isCanTrtc() {
        return canTrtc;
    }

    public final boolean isCanVideo() {
        return canVideo;
    }


    @SerializedName("code")
    private int code;
    @SerializedName("msg")
    private String msg;
    @SerializedName("token")
    private String token;
    @SerializedName("canTrtc")
    private boolean canTrtc;
    @SerializedName("canVideo")
    private boolean canVideo;
    @SerializedName("roomTime")
    private String roomTime;
    @SerializedName("isPop")
    private boolean pop;
    @SerializedName("goUrl")
    private String goUrl;
    @SerializedName("strengthDiamond")
    private String strengthDiamond;
    @SerializedName("timeDiamond")
    private String timeDiamond;
    @SerializedName("giftDiamond")
    private String giftDiamond;
    @SerializedName("roomId")
    private String roomId;
    @SerializedName("label")
    private ArrayList<Evaluation> labels;
    /**
     * Bound to "data" but typed TranslateResult; it is null when the answer has no data object.
     */
    @SerializedName("data")
    private TranslateResult roomInfo;
}
