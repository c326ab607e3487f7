/*
 * Holds one feedback message as Gson reads it: id, text, picture, creation time, read and reply
 * flags stored as ints, and a nested FeedbackReply under "Reply".
 */
package com.lantelor.lovespouse.common.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FeedbackItem implements Serializable {

    public final String getContent() {
        return content;
    }

    public final String getCreateTime() {
        return createTime;
    }

    public final int getId() {
        return messageId;
    }

    public final int getReadFlag() {
        return readFlag;
    }

    /**
     * Raw int from "IsReply". getReply can still return null when the key is absent, so check the
     * object itself before reading reply fields.
     */
    public final int getReplyFlag() {
        return replyFlag;
    }


    @SerializedName("Pic")
    private String pic;
    @SerializedName("Id")
    private int messageId;
    @SerializedName("UserId")
    private int userId;
    @SerializedName("Content")
    private String content;
    @SerializedName("CreateTime")
    private String createTime;
    @SerializedName("IsRead")
    private int readFlag;
    @SerializedName("IsReply")
    private int replyFlag;
    @SerializedName("Reply")
    private FeedbackReply reply;

    public final String getPic() {
        return pic;
    }

    /**
     * A non-static inner class, so Java code can create one only through a FeedbackItem instance.
     * It keeps the reply's text, time and attachment.
     */
    public class FeedbackReply implements Serializable {
        @SerializedName("Id")
        private int replyId;
        @SerializedName("SubjectId")
        private int subjectId;
        @SerializedName("Content")
        private String content;
        @SerializedName("CreateTime")
        private String createTime;
        @SerializedName("Attachment")
        private String attachment;

        public final String getAttachment() {
            return attachment;
        }

        public final String getContent() {
            return content;
        }

        public final String getCreateTime() {
            return createTime;
        }
    }

    public final FeedbackReply getReply() {
        return reply;
    }
}
