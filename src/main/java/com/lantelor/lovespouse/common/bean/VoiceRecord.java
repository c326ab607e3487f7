/*
 * Describes one voice record decoded by Gson: its owner, a speaker id, an audio string, a numeric
 * status, times, a nickname and photo, and an optional audit block. UnlockResponse holds a list of
 * these. origin and ttl are public fields that callers read without getters.
 */
package com.lantelor.lovespouse.common.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VoiceRecord implements Serializable {
    @SerializedName("id") private int id;
    @SerializedName("user_id") private int userId;
    @SerializedName("speaker_id") private String speakerId;
    @SerializedName("audio") private String audio;
    @SerializedName("status") private int status;
    /**
     * create_time and update_time are longs, so values past the int range decode without overflow.
     */
    @SerializedName("create_time") private long createTime;
    @SerializedName("update_time") private long updateTime;
    @SerializedName("nickname") private String nickname;
    @SerializedName("photo") private String photo;
    @SerializedName("audit") private VoiceRecord.AuditResult audit;

    @SerializedName("origin") public int origin;
    @SerializedName("ttl") public int ttl;

    public final int getId() {
        return this.id;
    }

    public final String getSpeakerId() {
        return this.speakerId;
    }

    public final int getStatus() {
        return this.status;
    }

    public final String getNickname() {
        return this.nickname;
    }

    public final String getPhoto() {
        return this.photo;
    }

    public final VoiceRecord.AuditResult getAudit() {
        return this.audit;
    }

    /**
     * Audit result decoded from the audit key. Only the reason has a getter, and the whole block
     * is null when the reply omits it.
     */
    public static class AuditResult implements Serializable {
        @SerializedName("id") private int id;
        @SerializedName("ai_friend_id") private int aiFriendId;
        @SerializedName("audit_status") private int auditStatus;
        @SerializedName("reason") private String reason;

        public final String getReason() {
            return this.reason;
        }
    }
}
