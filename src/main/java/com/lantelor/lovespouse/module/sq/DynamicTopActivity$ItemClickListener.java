/*
 * Routes per-row actions from FeedAdapter2 to the owning activity. Each handler looks up the
 * Frequency at the adapter position in activity.items, and most of them store it in selectedItem
 * and position, which the activity's onResult later uses to patch that row. A post counts as the
 * viewer's own when its author id equals the saved user id. For own posts, delete shows a toast,
 * share does nothing and the avatar tap opens a reduced menu. Delete and share send JSON requests
 * through the presenter, comment opens or fetches the gift options, and like and more start other
 * screens.
 */
package com.lantelor.lovespouse.module.sq;

import android.os.Bundle;

import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.common.bean.Frequency;
import com.lantelor.lovespouse.common.utils.AppUtils;
import com.lantelor.lovespouse.common.utils.DialogHelper;
import com.lantelor.lovespouse.common.utils.ToastUtils;
import com.lantelor.lovespouse.common.utils.UserUtils;

import app.action.ClickDispatcher;
import app.adapter.FeedAdapter2;
import util.Logger2;

import java.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

public final class DynamicTopActivity$ItemClickListener implements FeedAdapter2.ActionListener {
    public final DynamicTopActivity activity;

    public DynamicTopActivity$ItemClickListener(DynamicTopActivity activity) {
        this.activity = activity;
    }

    /**
     * Base64-decodes, XORs each byte with a fixed key and returns a String in the default charset;
     * applied three times per use.
     */
    public static String decodeText(String res1) {
    final Base64.Decoder decoder = Base64.getDecoder();
    byte[] decode = decoder.decode(res1);

    // Base64-decoded bytes are XORed with 0x6f
    byte key1 = 0x6f;
    for (int i = 0; i < decode.length; i++) {
        decode[i] = (byte) (decode[i] ^ key1);
    }
    String decodeStr = new String(decode);
return decodeStr;
}

    @Override
    public final void onAvatarClick(final int position) {
        // Saved so that later menu callbacks and onResult act on the same row.
        activity.position = position;
        final Frequency item = (Frequency) activity.items.get(position);
        // Integer.parseInt throws NumberFormatException if the stored id is not numeric; own posts
        // get a menu with only the first action set, other posts get the second and third slots,
        // dispatched with codes 10 and 14.
        if (item.getUserInfo() != null && item.getUserInfo().getUserId() == Integer.parseInt(UserUtils.getSavedIdOr((decodeText(decodeText(decodeText("")))))) ) {
            activity.dialog = DialogHelper.showMenuDialog(activity, new com.google.android.material.snackbar.a_2(this, item, 10), null, null);
        } else {
            activity.dialog = DialogHelper.showMenuDialog(activity, null, new ClickDispatcher(this, item, 10), new ClickDispatcher(this, item, 14));
        }

    }

    @Override
    public final void onDeleteClick(final int position) {
        activity.position = position;
        activity.selectedItem = (Frequency) activity.items.get(position);
        
        // Own post: shows a toast and skips the request entirely.
        if (activity.selectedItem.getUserInfo() != null && activity.selectedItem.getUserInfo().getUserId() == Integer.parseInt(UserUtils.getSavedIdOr((decodeText(decodeText(decodeText("")))))) ) {
            ToastUtils.showLongToast(activity.getString(R.string.str_cannot_follow_yourself));
        } else {


            // Guarded by isDuplicateCall with a 1000 interval, so repeated taps inside that window
            // send nothing.
            if (!AppUtils.isDuplicateCall(1000, decodeText(decodeText(decodeText(""))))) {
                final Frequency item = activity.selectedItem;
                final JSONObject obj1 = new JSONObject();
                try {
                    obj1.put(DynamicTopActivity.decodeString(DynamicTopActivity.decodeString(DynamicTopActivity.decodeString(""))),
                            item.getId());
                    // The item's current isLike flag goes along with the id; the row itself
                    // changes only later, in onResult, when a reply tag matches.
                    activity.presenter.fetchPage(obj1, item.getIsLike());
                } catch (JSONException jSONException2) {
                    jSONException2.printStackTrace();
                }
            }
        }
    }

    @Override
    public final void onCommentClick(int position) {
        activity.selectedItem = (Frequency) activity.items.get(position);
        // Gift options cached from an earlier reply are reused; otherwise requestList fetches
        // them, and onResult opens the sheet once a non-empty list arrives.
        if (activity.optionList != null && activity.optionList.size() > 0) {
            activity.showOptionsDialog();
        } else {
            activity.requester.requestList();
        }
    }

    @Override
    public final void onLikeChanged(int position, boolean isLiked) {
        activity.selectedItem = (Frequency) activity.items.get(position);
        final Bundle extras = new Bundle();
        // Hands the whole serializable item, a fixed int and the liked flag to
        // DynamicDetailActivity.
        extras.putSerializable(decodeText(decodeText(decodeText(""))), activity.selectedItem);
        extras.putInt(decodeText(decodeText(decodeText(""))), 1);
        extras.putBoolean(decodeText(decodeText(decodeText(""))), isLiked);
        Logger2.startActivity(activity, DynamicDetailActivity.class, extras);
    }

    @Override
    public final void onShareClick(final int position) {
        activity.position = position;
        activity.selectedItem = (Frequency) activity.items.get(position);
        // Own posts are ignored without any message.
        if (activity.selectedItem.getUserInfo() != null && activity.selectedItem.getUserInfo().getUserId() == Integer.parseInt(UserUtils.getSavedIdOr((decodeText(decodeText(decodeText("")))))) ) {
            return;
        } else {

            if (!AppUtils.isDuplicateCall(1000, decodeText(decodeText(decodeText(""))))) {
                final Frequency item = activity.selectedItem;
                final JSONObject obj1 = new JSONObject();
                try {
                    obj1.put(DynamicTopActivity.decodeString(DynamicTopActivity.decodeString(DynamicTopActivity.decodeString(""))),
                            item.getFrequencyId());
                    // Sends the frequency id together with the current isCollect flag; the local
                    // count changes only when the reply comes back.
                    activity.presenter.fetchRecommend(obj1, item.getIsCollect());
                } catch (JSONException jSONException2) {
                    jSONException2.printStackTrace();
                }
            }
        }
    }

    @Override
    public final void onMoreClick(int position) {
        final Frequency item = (Frequency) activity.items.get(position);
        // A post without user info has no profile to open, so the tap is ignored.
        if (item.getUserInfo() == null) return;
        final Bundle extras = new Bundle();
        extras.putInt(decodeText(decodeText(decodeText(""))), item.getUserInfo().getUserId());
        Logger2.startActivity(activity, FriendHomeActivity.class, extras);
    }
}
