/*
 * Describes one room event parsed by Gson: event text, room id, type, talent and user ids,
 * nickname, avatar and update time. Getters expose only the event text, avatar, nickname, update
 * time and user id.
 */
package com.lantelor.lovespouse.common.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RoomEvent implements Serializable {

    public final String getAvatar() {
        return avatar;
    }

    public final String getEvent() {
        return event;
    }

    public final String getNickname() {
        return nickname;
    }

    public final long getUpdateTime() {
        return updateTime;
    }

    public final int getUserId() {
        return userId;
    }

    @SerializedName("id")
    private int eventId;

    @SerializedName("event")
    private String event;

    /**
     * Kept as a string, although the other ids here are ints.
     */
    @SerializedName("room_id")
    private String roomId;

    @SerializedName("type")
    private int type;

    @SerializedName("talent_user_id")
    private int talentUserId;

    @SerializedName("user_id")
    private int userId;

    /**
     * Read as a long, so the JSON must give a number here, not a date string.
     */
    @SerializedName("update_time")
    private long updateTime;

    @SerializedName("nickname")
    private String nickname;

    @SerializedName("avatar")
    private String avatar;
}
