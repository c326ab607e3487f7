/*
 * Carries one notification record decoded by Gson: who acted, a numeric type, the related
 * frequency and share ids, text content, and the acting user's nickname and avatar, plus a nested
 * UserInfo block. No field can be changed after decoding. userId and boldContent are decoded
 * without getters.
 */
package com.lantelor.lovespouse.common.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Notification2 implements Serializable {

    @SerializedName("id") private int id;
    @SerializedName("user_id") private int userId;
    @SerializedName("action_user_id") private int actionUserId;
    /**
     * type is a raw int; this class gives no meaning to its values, so callers decide how each
     * code is shown.
     */
    @SerializedName("type") private int type;
    /**
     * frequency_id and share_id stay 0 when the reply omits them, so a real 0 cannot be told apart
     * from a missing id.
     */
    @SerializedName("frequency_id") private int frequencyId;

    @SerializedName("share_id") private int shareId;

    @SerializedName("content") private String content;
    @SerializedName("bold_content") private String boldContent;
    /**
     * create_time is a String here, unlike the long times in DeviceReview and FrequencyCollect, so
     * nothing is parsed on decode.
     */
    @SerializedName("create_time") private String createTime;
    @SerializedName("user_info") private UserInfo userInfo;
    @SerializedName("action_nickname") private String actionNickname;
    @SerializedName("action_avatar") private String actionAvatar;

    public final int getId() {
        return this.id;
    }

    public final int getActionUserId() {
        return this.actionUserId;
    }

    public final int getType() {
        return this.type;
    }

    public final int getFrequencyId() {
        return this.frequencyId;
    }

    public final int getShareId() {
        return this.shareId;
    }

    public final String getContent() {
        return this.content;
    }

    public final String getCreateTime() {
        return this.createTime;
    }

    public final Notification2.UserInfo getUserInfo() {
        return this.userInfo;
    }

    public final String getActionNickname() {
        return this.actionNickname;
    }

    public final String getActionAvatar() {
        return this.actionAvatar;
    }

    /**
     * Nested user_info block. Its type key is declared after the getters but decodes like the
     * other fields. userId, nickname and sex have no getter.
     */
    public static class UserInfo implements Serializable {
        @SerializedName("userId") private int userId;
        @SerializedName("nickname") private String nickname;
        @SerializedName("avatar") private String avatar;
        @SerializedName("sex") private int sex;
        @SerializedName("is_anonymous") private int isAnonymous;

        public final String getAvatar() {
            return this.avatar;
        }

        public final int getIsAnonymous() {
            return this.isAnonymous;
        }

        @SerializedName("type") private int type;

        public final int getType() {
            return this.type;
        }
    }
}
