/*
 * Holds one drift-bottle record as Gson reads it, along with the user's throw and fishing free
 * counts and prices, and the throwing user's profile in ThrowUserInfo. Getters return fields as
 * stored; the only mutator is setType, which changes type locally after parsing. Flags such as
 * IsAnonymous are ints, not booleans, so callers compare them against numbers.
 */
package com.lantelor.lovespouse.common.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DriftBottle implements Serializable {

    public final String getAvatar() {
        return avatar;
    }

    public final String getContent() {
        return content;
    }

    public final int getDailyFishingFree() {
        return dailyFishingFree;
    }

    public final int getDailyThrowFree() {
        return dailyThrowFree;
    }

    public final String getExpression() {
        return expression;
    }

    public final int getFishingFreeLeft() {
        return fishingFreeLeft;
    }

    public final int getFishingPrice() {
        return fishingPrice;
    }

    /**
     * Bound to "ID" and separate from the two user-id fields below.
     */
    public final int getBottleId() {
        return bottleId;
    }

    /**
     * Despite the is- prefix, this returns the raw int from "IsAnonymous", so callers test its
     * numeric value.
     */
    public final int isAnonymous() {
        return anonymous;
    }

    public final String getNickname() {
        return nickname;
    }

    public final String getSex() {
        return sex;
    }

    public final int getThrowFreeLeft() {
        return throwFreeLeft;
    }

    public final int getThrowPrice() {
        return throwPrice;
    }

    public final String getImUserId() {
        return imUserId;
    }

    public final ThrowUserInfo getThrowUser() {
        return throwUser;
    }

    public final int getType() {
        return type;
    }

    /**
     * Int id from the key "UserID"; getUserIdText reads the separate string key "UserId".
     */
    public final int getUserId() {
        return userId;
    }

    public final String getUserIdText() {
        return userIdText;
    }

    /**
     * Changes only this object; parsing the record again would overwrite the value.
     */
    public final void setType(int type) {
        this.type = type;
    }

    @SerializedName("ID")
    private int bottleId;
    /**
     * The keys "UserId" and "UserID" differ only in case. Gson matches names exactly, so they fill
     * two separate fields of different types.
     */
    @SerializedName("UserId")
    private String userIdText;
    @SerializedName("UserID")
    private int userId;
    @SerializedName("isValidTicket")
    private int validTicket;
    /**
     * Remaining free counts, prices and daily free counts each arrive as separate ints. Nothing in
     * this class derives one from another, and a missing key reads 0.
     */
    @SerializedName("fishingBottleFreeLeftCount")
    private int fishingFreeLeft;
    @SerializedName("throwBottleFreeLeftCount")
    private int throwFreeLeft;
    @SerializedName("throwBottlePrice")
    private int throwPrice;
    @SerializedName("fishingBottlePrice")
    private int fishingPrice;
    @SerializedName("filterCountryBottlePrice")
    private int filterCountryPrice;
    @SerializedName("dailyThrowBottleFreeCount")
    private int dailyThrowFree;
    @SerializedName("dailyFishingBottleFreeCount")
    private int dailyFishingFree;
    @SerializedName("CreateTime")
    private long createTime;
    @SerializedName("type")
    private int type;
    @SerializedName("imUserId")
    private String imUserId;
    @SerializedName("Nickname")
    private String nickname;
    @SerializedName("IsAnonymous")
    private int anonymous;
    @SerializedName("Sex")
    private String sex;
    @SerializedName("Avatar")
    private String avatar;
    @SerializedName("Status")
    private int status;
    @SerializedName("Content")
    private String content;
    /**
     * Null when the record has no ThrowUser object, so callers must check it before calling its
     * getters.
     */
    @SerializedName("ThrowUser")
    private ThrowUserInfo throwUser;
    @SerializedName("ticketDate")
    private String ticketDate;
    @SerializedName("expression")
    private String expression;



    /**
     * Profile of the user who threw the bottle; it exposes six of its parsed fields through
     * getters.
     */
    public static class ThrowUserInfo implements Serializable {
        @SerializedName("imUserId")
        private String imUserId;

        public final String getImUserId() {
            return imUserId;
        }

        public final String getAvatar() {
            return avatar;
        }

        public final int getAnonymous() {
            return anonymous;
        }

        public final String getNickname() {
            return nickname;
        }

        public final String getSex() {
            return sex;
        }

        public final int getUserId() {
            return userId;
        }

        /**
         * Lower-case "userid" here, unlike the outer "UserID"; each key is matched on its own.
         */
        @SerializedName("userid")
        private int userId;
        @SerializedName("groupid")
        private int groupId;
        @SerializedName("username")
        private String username;
        @SerializedName("Tel")
        private String tel;
        @SerializedName("Mobile")
        private String mobile;
        @SerializedName("Email")
        private String email;
        @SerializedName("nickname")
        private String nickname;
        @SerializedName("realname")
        private String realName;
        @SerializedName("avatar")
        private String avatar;
        @SerializedName("Age")
        private int age;
        @SerializedName("idnum")
        private String idNum;
        @SerializedName("Sex")
        private String sex;
        @SerializedName("Zimu")
        private String zimu;
        @SerializedName("Star")
        private String star;
        @SerializedName("Birthday")
        private String birthday;
        @SerializedName("Type")
        private int type;
        /**
         * Stored as an int, while the outer record keeps CreateTime as a long, so a value beyond
         * the int range does not fit here.
         */
        @SerializedName("CreateTime")
        private int createTime;
        @SerializedName("UpdateTime")
        private int updateTime;
        @SerializedName("Status")
        private int status;
        @SerializedName("LastLoginTime")
        private int lastLoginTime;
        @SerializedName("sessionid")
        private String sessionId;
        @SerializedName("RegIp")
        private String regIp;
        @SerializedName("LastIp")
        private String lastIp;
        @SerializedName("IsNew")
        private int isNew;
        @SerializedName("IsSearch")
        private int search;
        @SerializedName("FromVersion")
        private String fromVersion;
        @SerializedName("DeviceType")
        private String deviceType;
        @SerializedName("IsSearchByIdnum")
        private int searchByIdnum;
        @SerializedName("IsSearchByNickname")
        private int searchByNickname;
        @SerializedName("IsSearchByTel")
        private int searchByTel;
        @SerializedName("IsSearchByEmail")
        private int searchByEmail;
        @SerializedName("ThrowBottle")
        private int throwBottle;
        @SerializedName("FishingBottle")
        private int fishingBottle;
        @SerializedName("RemainTime")
        private int remainTime;
        @SerializedName("Amount")
        private int amount;
        @SerializedName("Invisible")
        private int invisible;
        @SerializedName("UserAgent")
        private String userAgent;
        /**
         * Read from "is_anonymous", a different key from the outer record's "IsAnonymous";
         * getAnonymous returns this int.
         */
        @SerializedName("is_anonymous")
        private int anonymous;


    }

}
