/*
 * Describes one sound entry decoded by Gson: a name, a normal and a clicked image, an audio string
 * with its text, a lock flag and a playing flag. Unlike most beans beside it, it is not
 * Serializable, so it cannot be passed where Java serialization is required.
 */
package com.lantelor.lovespouse.common.bean;

import com.google.gson.annotations.SerializedName;

public class Sound {
    @SerializedName("id") private int id;
    @SerializedName("name") private String name;
    @SerializedName("img") private String img;
    @SerializedName("click_img") private String clickImg;
    @SerializedName("audio") private String audio;
    @SerializedName("audio_text") private String audioText;
    @SerializedName("create_time") private long createTime;
    @SerializedName("is_lock") private int isLock;
    /**
     * isPlaying is mapped from JSON but has no getter or setter in this class.
     */
    @SerializedName("isPlaying") private boolean isPlaying;

    public final int getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final String getImg() {
        return this.img;
    }

    public final String getClickImg() {
        return this.clickImg;
    }

    public final int getIsLock() {
        return this.isLock;
    }

    public final String getAudioText() {
        return this.audioText;
    }

    public final String getAudio() {
        return this.audio;
    }

    /**
     * Overwrites the decoded audio string with the given value, without checking it.
     */
    public final void setAudio(String audio) {

        this.audio = audio;
    }
}
