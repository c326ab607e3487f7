/*
 * Represents one saved collection entry decoded by Gson. Besides its own name, background image,
 * counters and times, it can embed a Frequency, a CountItem under music and a UserProfile3 under
 * user. CollectResponse returns one entry or a list of them. Only isCollect has a setter. selected
 * is a public field that callers write directly; it has no SerializedName, so Gson would match it
 * only by the key selected.
 */
package com.lantelor.lovespouse.common.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Embeds Frequency, CountItem (its music) and UserProfile3. Java serialization of this bean needs each of them to
 * be Serializable.
 */
public class FrequencyCollect implements Serializable {
    @SerializedName("id") private int id;
    @SerializedName("user_id") private int userId;
    @SerializedName("frequency_id") private int frequencyId;
    /**
     * musicId uses a camel-case key, unlike the snake-case keys around it, so the annotation must
     * keep that exact spelling.
     */
    @SerializedName("musicId") private int musicId;
    @SerializedName("name") private String name;
    @SerializedName("bg_img") private String bgImg;
    @SerializedName("duration") private int duration;
    @SerializedName("collect_num") private int collectNum;
    @SerializedName("is_recommend") private int isRecommend;
    @SerializedName("is_collect") private int isCollect;
    /**
     * create_time, update_time and collect_time are longs, so values above the int range decode
     * without overflow.
     */
    @SerializedName("create_time") private long createTime;
    @SerializedName("update_time") private long updateTime;
    @SerializedName("collect_time") private long collectTime;
    @SerializedName("remark") private String remark;
    @SerializedName("frequency") private Frequency frequency;
    @SerializedName("music") private CountItem music;
    @SerializedName("user") private UserProfile3 user;

    public boolean selected;

    public final int getId() {
        return this.id;
    }

    public final int getIsCollect() {
        return this.isCollect;
    }

    public final void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }

    public final Frequency getFrequency() {
        return this.frequency;
    }

    public final String getName() {
        return this.name;
    }

    public final String getBgImg() {
        return this.bgImg;
    }

    public final long getCollectTime() {
        return this.collectTime;
    }

    public final long getCreateTime() {
        return this.createTime;
    }

    public final CountItem getMusic() {
        return this.music;
    }

    public final UserProfile3 getUser() {
        return this.user;
    }

    public final String getRemark() {
        return this.remark;
    }

    public final int getUserId() {
        return this.userId;
    }
}
