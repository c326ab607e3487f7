/*
 * Models one comment node parsed by Gson, holding its text, timestamp, parent id, author and a
 * list of child comments of the same type, so a whole reply tree arrives in one parse. Two nested
 * classes describe the author and the replied-to user with the same JSON keys, but only the author
 * type exposes getters.
 */
package com.lantelor.lovespouse.common.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CommentItem implements Serializable {

    public final int getCommentId() {
        return commentId;
    }

    public final long getCreateTime() {
        return createTime;
    }

    public final String getContent() {
        return content;
    }

    public final int getParentId() {
        return parentId;
    }

    public final CommentUser getUser(){
        return user;
    }

    /**
     * Returns the nested list as parsed; it is null when the JSON omits children, so code that
     * walks the tree must check before iterating.
     */
    public final List<CommentItem> getChildren(){
        return children;
    }



    /**
     * Mirrors CommentUser field for field but has no getters, so its values cannot be read from
     * outside this class.
     */
    public static class ReplyUser implements Serializable {


        @SerializedName("userId")
        private int userId;

        @SerializedName("nickname")
        private String nickname;

        @SerializedName("avatar")
        private String avatar;

        @SerializedName("sex")
        private int sex;

        @SerializedName("is_anonymous")
        private int anonymous;

        @SerializedName("img_frame")
        private int imgFrame;
    }


    public static class CommentUser implements Serializable {

        public final String getAvatar() {
            return avatar;
        }

        /**
         * Returns the int from is_anonymous unchanged, not a boolean.
         */
        public final int isAnonymous(){
            return anonymous;
        }

        public final String getNickname() {
            return nickname;
        }

        public final int getUserId() {
            return userId;
        }

        @SerializedName("userId")
        private int userId;

        @SerializedName("nickname")
        private String nickname;

        @SerializedName("avatar")
        private String avatar;

        @SerializedName("sex")
        private int sex;

        @SerializedName("is_anonymous")
        private int anonymous;

        @SerializedName("img_frame")
        private int imgFrame; // 头像框ID

    }


    @SerializedName("content")
    private String content;

    /**
     * Read as a long number, unlike the string timestamps in AccessLog and CoinRecord.
     */
    @SerializedName("create_time")
    private long createTime;

    @SerializedName("frequency_share_id")
    private int frequencyShareId;

    @SerializedName("id")
    private int commentId;

    /**
     * Parent comment id as sent; nothing here checks that it matches the node whose children list
     * holds this item.
     */
    @SerializedName("parent_id")
    private int parentId;

    @SerializedName("type")
    private int type;

    @SerializedName("children")
    private List<CommentItem> children;

    @SerializedName("user")
    private CommentUser user;

    @SerializedName("reply_user")
    private ReplyUser replyUser;
}
