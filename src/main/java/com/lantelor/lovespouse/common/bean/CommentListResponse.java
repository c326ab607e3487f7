/*
 * Adds to the common envelope the list of comment items that Gson reads from the comments key.
 */
package com.lantelor.lovespouse.common.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CommentListResponse extends BaseResponse {

    public final ArrayList<CommentItem> getComments() {
        return comments;
    }

    @SerializedName("comments")
    private ArrayList<CommentItem> comments;
}
