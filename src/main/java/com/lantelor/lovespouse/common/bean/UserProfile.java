/*
 * Holds a nickname, a photo string and a shown flag decoded by Gson, with the isShow key mapped to
 * the boolean shown. Unlike most beans beside it, it is not Serializable.
 */
package com.lantelor.lovespouse.common.bean;

import com.google.gson.annotations.SerializedName;

public class UserProfile {
    @SerializedName("nickname") private String nickname;
    @SerializedName("photo") private String photo;
    @SerializedName("isShow") private boolean shown;

    public final String getNickname() {
        return this.nickname;
    }

    public final String getPhoto() {
        return this.photo;
    }

    public final boolean isShown() {
        return this.shown;
    }
}
