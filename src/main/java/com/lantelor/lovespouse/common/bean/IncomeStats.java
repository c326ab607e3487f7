/*
 * Holds a set of income and activity figures parsed by Gson, split into audio and video groups
 * plus gift, strength, online-time and total values. Every field is a String, so numbers arrive as
 * text, and any sum or comparison needs parsing first. Each field has a matching getter and there
 * are no setters, so values change only through parsing.
 */
package com.lantelor.lovespouse.common.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class IncomeStats implements Serializable {

    public final String getAudioIncome(){
        return audioIncome;
    }

    public final String getAudioTalentFqNum(){
        return audioTalentFqNum;
    }

    public final String getAudioTalentJtNum(){
        return audioTalentJtNum;
    }

    public final String getAudioTime(){
        return audioTime;
    }

    public final String getAudioUserFqNum(){
        return audioUserFqNum;
    }

    public final String getAudioUserJtNum(){
        return audioUserJtNum;
    }

    public final String getGiftIncome(){
        return giftIncome;
    }

    public final String getOnlineTime(){
        return onlineTime;
    }

    public final String getStrengthIncome(){
        return strengthIncome;
    }

    public final String getTotalIncome(){
        return totalIncome;
    }

    public final String getVideoIncome(){
        return videoIncome;
    }

    public final String getVideoTalentFqNum(){
        return videoTalentFqNum;
    }

    public final String getVideoTalentJtNum(){
        return videoTalentJtNum;
    }

    public final String getVideoTime(){
        return videoTime;
    }

    public final String getVideoUserFqNum(){
        return videoUserFqNum;
    }

    public final String getVideoUserJtNum(){
        return videoUserJtNum;
    }



    /**
     * Stored as given; this class does not check that the separate income fields add up to
     * total_income.
     */
    @SerializedName("audio_income")
    private String audioIncome;

    /**
     * The fq and jt suffixes come straight from the JSON keys and are kept as they stand.
     */
    @SerializedName("audio_talent_fq_num")
    private String audioTalentFqNum;

    @SerializedName("audio_talent_jt_num")
    private String audioTalentJtNum;

    @SerializedName("audio_time")
    private String audioTime;

    @SerializedName("audio_user_fq_num")
    private String audioUserFqNum;

    @SerializedName("audio_user_jt_num")
    private String audioUserJtNum;

    @SerializedName("gift_income")
    private String giftIncome;

    @SerializedName("online_time")
    private String onlineTime;

    @SerializedName("strength_income")
    private String strengthIncome;

    /**
     * A null result from the getter means the key was absent from the JSON, since nothing here
     * supplies a default.
     */
    @SerializedName("total_income")
    private String totalIncome;

    @SerializedName("video_income")
    private String videoIncome;

    @SerializedName("video_talent_fq_num")
    private String videoTalentFqNum;

    @SerializedName("video_talent_jt_num")
    private String videoTalentJtNum;

    /**
     * Time values are text too, so the sender sets their unit and format, not this class.
     */
    @SerializedName("video_time")
    private String videoTime;

    @SerializedName("video_user_fq_num")
    private String videoUserFqNum;

    @SerializedName("video_user_jt_num")
    private String videoUserJtNum;
}
