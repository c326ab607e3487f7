/*
 * Listener for comment rows on the dynamic detail screen. A primary tap opens the full comment
 * list, passing the tapped comment and the activity's frequency as Serializable extras. A
 * secondary tap opens the friend home screen, with the commenter's user id unless the commenter is
 * missing or is the current user.
 */
package app.sq.ui;

import android.os.Bundle;

import app.adapter.ProfileAdapter;
import util.Logger2;

import com.lantelor.lovespouse.common.bean.CommentItem;
import com.lantelor.lovespouse.module.sq.CommentListActivity;
import com.lantelor.lovespouse.module.sq.DynamicDetailActivity;
import com.lantelor.lovespouse.module.sq.FriendHomeActivity;

import java.util.Base64;

/**
 * 评论列表显示更多的点击事件
 */
public final class DynamicDetailItemListener implements ProfileAdapter.ProfileListener {

    public final DynamicDetailActivity activity;

    public DynamicDetailItemListener(DynamicDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrimaryClicked(int position) {
        DynamicDetailActivity activity = this.activity;
        CommentItem comment = (CommentItem) activity.profileAdapter.getItem(position);
        Bundle bundle = new Bundle();
        // Both extras use keys from the decode chain, so the comment list screen must read them
        // under the same keys.
        bundle.putSerializable(decode(decode(decode("JBZbGiMsWyYuLF8AKQNXBCQYCB46CFJS"))), comment);
        bundle.putSerializable(decode(decode(decode("Iy0MXSM8HCYlBggdIylXBCQYCB46CFJS"))), activity.frequency);
        Logger2.startActivityWithExtras(activity, CommentListActivity.class, bundle); // 点击查看更多

    }

    /**
     * Same transform as the other listeners: Base64 decode, XOR of each byte with 111, then a
     * String in the default charset.
     */
    public static String decode(String encryptedText) {
        byte[] bytes = Base64.getDecoder().decode(encryptedText);
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) (bytes[i] ^ 111);
        }
        return new String(bytes);
    }

    @Override
    public void onSecondaryClicked(int position) {
        DynamicDetailActivity activity = this.activity;
        CommentItem comment = (CommentItem) activity.profileAdapter.getItem(position);
        // Same rule as the comment list: the token is parsed as an int and compared with the
        // commenter's id, so a non-numeric token throws NumberFormatException.
        if (null == comment.getUser() || comment.getUser().getUserId() == Integer.parseInt(activity.token)) {
            Logger2.startActivity(activity, FriendHomeActivity.class);
        } else {
            Bundle bundle = new Bundle();
            bundle.putInt(decode(decode(decode("IyteCSQsGCYkBiIDLC0XPA=="))), comment.getUser().getUserId());
            Logger2.startActivityWithExtras(activity, FriendHomeActivity.class, bundle);
        }
    }
}
