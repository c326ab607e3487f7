/*
 * Handles taps in the comment list. A secondary tap on a row opens the friend home screen. It
 * passes no extras when the comment has no user or the user is the current one; otherwise it puts
 * that user's id in a Bundle. A primary tap does nothing.
 */
package app.sq.ui;

import android.os.Bundle;

import app.adapter.ProfileAdapter;
import util.Logger2;

import com.lantelor.lovespouse.common.bean.CommentItem;
import com.lantelor.lovespouse.module.sq.CommentListActivity;
import com.lantelor.lovespouse.module.sq.FriendHomeActivity;

import java.util.Base64;

/**
 * 点击评论列表中用户头像事件
 */
public final class CommentListItemListener implements ProfileAdapter.ProfileListener {

    public final CommentListActivity activity;

    public CommentListItemListener(CommentListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrimaryClicked(int position) {
    }

    @Override
    public void onSecondaryClicked(int position) {
        CommentListActivity activity = this.activity;
        CommentItem comment = (CommentItem) activity.commentAdapter.getItem(position);
        // The activity's token is parsed as an int user id, so a non-numeric token throws
        // NumberFormatException. A null user also lands in this branch, so no user id is read.
        if (comment.getUser() == null || comment.getUser().getUserId() == Integer.parseInt(activity.token)) {
            Logger2.startActivity(activity, FriendHomeActivity.class);
        } else {
            Bundle bundle = new Bundle();
            bundle.putInt(decode(decode(decode("IyteCSQsGCYkBiIDLC0XPA=="))), comment.getUser().getUserId());
            Logger2.startActivityWithExtras(activity, FriendHomeActivity.class, bundle);
        }
    }

    /**
     * Base64-decodes the text, XORs every byte with 111 and builds a String in the platform
     * default charset. Callers apply it three times in a row, and text that is not valid Base64
     * throws IllegalArgumentException.
     */
    public static String decode(String encryptedText) {
        byte[] bytes = Base64.getDecoder().decode(encryptedText);
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) (bytes[i] ^ 111);
        }
        return new String(bytes);
    }
}
