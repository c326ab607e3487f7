/*
 * Holds a text-to-speech request configuration decoded by Gson and split into app, user, request
 * and audio sections that mirror the JSON object keys. UnlockResponse carries one of these under
 * data. Callers can read the app token, and after decoding they can change only reqid, text and
 * voice_type; every other setting stays as the server sent it.
 */
package com.lantelor.lovespouse.common.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SpeechConfig implements Serializable {
    @SerializedName("app") private AppConfig app;
    @SerializedName("user") private UserConfig user;
    @SerializedName("request") private RequestConfig request;
    @SerializedName("audio") private AudioConfig audio;

    public final AppConfig getApp() {
        return this.app;
    }

    public final RequestConfig getRequest() {
        return this.request;
    }

    public final AudioConfig getAudio() {
        return this.audio;
    }

    /**
     * App section; only the token is exposed, while appid and cluster are decoded but have no
     * getter.
     */
    public static class AppConfig implements Serializable {
        @SerializedName("appid") private String appid;
        @SerializedName("token") private String token;
        @SerializedName("cluster") private String cluster;

        public final String getToken() {
            return this.token;
        }
    }

    /**
     * Request section. Every setting is a String, including silence_duration, so numeric-looking
     * values are kept as text.
     */
    public static class RequestConfig implements Serializable {
        @SerializedName("reqid") private String reqid;
        @SerializedName("text") private String text;
        @SerializedName("operation") private String operation;
        @SerializedName("with_frontend") private String withFrontend;
        @SerializedName("frontend_type") private String frontendType;
        @SerializedName("pure_english_opt") private String pureEnglishOpt;
        @SerializedName("silence_duration") private String silenceDuration;
        @SerializedName("text_type") private String textType;


        /**
         * setReqid and setText replace the decoded values; nothing checks for null or empty input.
         */
        public final void setReqid(String reqid) {
            this.reqid = reqid;
        }

        public final void setText(String text) {
            this.text = text;
        }
    }

    /**
     * User section holding only a uid; SpeechConfig has no getter for it.
     */
    public static class UserConfig implements Serializable {
        @SerializedName("uid") private String uid;
    }
    /**
     * Audio section. Numeric settings such as rate and the ratio fields are ints, so a fractional
     * JSON value like 1.5 fails to decode.
     */
    public static class AudioConfig implements Serializable {

        @SerializedName("voice_type") private String voiceType;
        @SerializedName("encoding") private String encoding;
        @SerializedName("emotion") private String emotion;
        @SerializedName("rate") private int rate;
        @SerializedName("speed_ratio") private int speedRatio;
        @SerializedName("volume_ratio") private int volumeRatio;
        @SerializedName("pitch_ratio") private int pitchRatio;
        @SerializedName("bits") private int bits;
        @SerializedName("compression_rate") private int compressionRate;
        @SerializedName("channel") private int channel;
        @SerializedName("language") private String language;
        @SerializedName("split_sentence") private int splitSentence;

        /**
         * Only the voice type can be changed; the other audio settings keep their decoded values.
         */
        public final void setVoiceType(String voiceType) {
            this.voiceType = voiceType;
        }
    }

}
