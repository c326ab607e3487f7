/*
 * Describes one frequency pattern entry and its social state, decoded by Gson and carried singly
 * or in lists by FrequencyResponse and inside FrequencyCollect. Besides the pattern data
 * (frequency, short_frequency, duration, mode, intervals), it holds like, collect and comment
 * counters with matching flags, image lists and a nested UserInfo author. Callers change the like
 * and collect flags and counts, the selection flag, id and frequencyId in place through their
 * setters after decoding.
 */
package com.lantelor.lovespouse.common.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class Frequency implements Serializable {
    @SerializedName("id") private int id;
    @SerializedName("name") private String name;
    @SerializedName("title") private String title;
    /**
     * frequency_time and create_time are kept as Strings, so no time format is parsed or checked
     * here.
     */
    @SerializedName("frequency_time") private String frequencyTime;
    @SerializedName("duration") private int duration;
    @SerializedName("is_comment") private int isComment;
    @SerializedName("comment_set") private int commentSet;
    /**
     * The pattern itself is an opaque String; this class neither parses nor validates it.
     */
    @SerializedName("frequency") private String frequency;
    @SerializedName("bar_code") private String barCode;
    @SerializedName("mode") private int mode;
    @SerializedName("type") private int type;
    @SerializedName("is_gift") private int isGift;
    @SerializedName("like_num") private int likeNum;
    @SerializedName("is_like") private int isLike;
    @SerializedName("comment_num") private int commentNum;
    @SerializedName("collect_num") private int collectNum;
    /**
     * Gson reads this flag from the key spelled is_collet. Changing the annotation to is_collect
     * would leave the field at 0 for replies that use the current spelling.
     */
    @SerializedName("is_collet") private int isCollect;
    @SerializedName("create_time") private String createTime;
    @SerializedName("frequency_id") private int frequencyId;
    @SerializedName("collect_id") private int collectId;

    @SerializedName("short_frequency") private String shortFrequency;
    /**
     * The image list and the imgSmegmaArr integer list are decoded independently. Nothing here
     * ties their lengths together, so any pairing by index must check both sizes.
     */
    @SerializedName("imgArr") private ArrayList<String> images;
    @SerializedName("imgSmegmaArr") private ArrayList<Integer> imageTypes;
    @SerializedName("user_info") private UserInfo userInfo;

    /**
     * isSelect is mapped for Gson as well, so the selected state can come from the JSON or from
     * setSelected; a missing key leaves it false.
     */
    @SerializedName("isSelect") private boolean selected;
    @SerializedName("follow_type") private int followType;

    @SerializedName("is_share_explore") private int isShareExplore;
    @SerializedName("is_share") private int isShare;
    @SerializedName("color") private int color;


    /**
     * adUnitId, user_id, color and is_gift are decoded but have no getter in this class.
     */
    @SerializedName("adUnitId") private String adUnitId;
    @SerializedName("user_id") private int userId;
    @SerializedName("intervals") private String intervals;
    @SerializedName("custom_id") private int customId;
    @SerializedName("system_id") private int systemId;

    public final String getIntervals() {
        return intervals;
    }

    public final int getCustomId() {
        return customId;
    }

    public final int getSystemId() {
        return systemId;
    }

    public final int getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final String getTitle() {
        return this.title;
    }

    public final int getDuration() {
        return this.duration;
    }

    public final String getFrequency() {
        return this.frequency;
    }

    public final int getMode() {
        return this.mode;
    }

    public final int getLikeNum() {
        return this.likeNum;
    }

    public final int getCollectNum() {
        return this.collectNum;
    }

    public final int getIsLike() {
        return this.isLike;
    }

    public final int getIsCollect() {
        return this.isCollect;
    }

    /**
     * These setters store values as given. Toggling isLike or isCollect does not change likeNum or
     * collectNum, so callers must update the counts separately; for example, a like that sets
     * isLike to 1 also needs setLikeNum(likeNum + 1).
     */
    public final void setIsLike(int isLike) {
        this.isLike = isLike;
    }

    public final void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }

    public final void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public final void setCollectNum(int collectNum) {
        this.collectNum = collectNum;
    }

    public final String getCreateTime() {
        return this.createTime;
    }

    public final String getFrequencyTime() {
        return this.frequencyTime;
    }

    public final int getCommentNum() {
        return this.commentNum;
    }

    public final int getFrequencyId() {
        return this.frequencyId;
    }

    /**
     * frequencyId comes from frequency_id and id from id; each can be set on its own, and nothing
     * keeps the two in sync.
     */
    public final void setFrequencyId(int frequencyId) {
        this.frequencyId = frequencyId;
    }

    public final int getCollectId() {
        return this.collectId;
    }

    public final String getShortFrequency() {
        return this.shortFrequency;
    }

    public final ArrayList<String> getImages() {
        return this.images;
    }

    public final ArrayList<Integer> getImageTypes() {
        return this.imageTypes;
    }

    public final Frequency.UserInfo getUserInfo() {
        return this.userInfo;
    }

    public final boolean isSelected() {
        return this.selected;
    }

    public final void setSelected(boolean selected) {
        this.selected = selected;
    }

    public final int getFollowType() {
        return this.followType;
    }

    public final int getIsShareExplore() {
        return this.isShareExplore;
    }

    public final int getIsComment() {
        return this.isComment;
    }

    public final int getCommentSet() {
        return this.commentSet;
    }

    public final int getIsShare() {
        return this.isShare;
    }

    /**
     * Replaces the decoded id and leaves every other field untouched.
     */
    public final void setId(int id) {
        this.id = id;
    }

    /**
     * Author block under user_info. Its first keys match those of DeviceReview.UserInfo, but it is
     * a separate class, so the two types cannot be swapped; img_frame is decoded without a getter.
     */
    public static class UserInfo implements Serializable {
        @SerializedName("userId") private int userId;
        @SerializedName("nickname") private String nickname;
        @SerializedName("avatar") private String avatar;
        @SerializedName("sex") private int sex;
        @SerializedName("is_anonymous") private int isAnonymous;
        @SerializedName("img_frame") private int imgFrame;

        public final int getUserId() {
            return this.userId;
        }

        public final String getNickname() {
            return this.nickname;
        }

        public final String getAvatar() {
            return this.avatar;
        }

        public final int getSex() {
            return this.sex;
        }

        public final int getIsAnonymous() {
            return this.isAnonymous;
        }
    }
}
