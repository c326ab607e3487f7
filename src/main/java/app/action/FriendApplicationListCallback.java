/*
 * Receives the friend-application list for the new-friend screen. On success it clears the
 * activity's applications list and refills it with type-1 entries only. It then either shows the
 * empty view with a message or attaches a new FriendApplicationAdapter built over that list. On
 * error it logs and calls the application's IM login again. Unless it is itself a retry, it then
 * requests the list once more with a new callback flagged as retried, so one failure triggers at
 * most one extra request.
 */
package app.action;

import com.tencent.imsdk.v2.V2TIMFriendApplication;
import com.tencent.imsdk.v2.V2TIMFriendApplicationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.lantelor.lovespouse.base.MyApplication;
import com.lantelor.lovespouse.common.im.contact.NewFriendActivity;

import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import util.Logger2;

public final class FriendApplicationListCallback implements V2TIMValueCallback<V2TIMFriendApplicationResult> {
    public final NewFriendActivity activity;
    /**
     * Set only on the callback made for the second request. It stops the retry chain after one
     * attempt.
     */
    public boolean retried;

    public FriendApplicationListCallback(NewFriendActivity newFriendActivity) {
        this.activity = newFriendActivity;
    }

    public static String decode(String original) {
        byte[] decoded = Base64.getDecoder().decode(original);
        for (int i = 0; i < decoded.length; i++) {
            decoded[i] = (byte) (decoded[i] ^ (byte) 111);
        }
        return new String(decoded);
    }

    public final void onError(int code, String desc) {
        int defaultCode = NewFriendActivity.DEFAULT_CODE;
        Logger2.logDebug("NewFriendActivity", decode(decode(decode("IyxbLis7VzYuLF8cKC4uGyQWX10tPF8nKC5fWCguLiMlFR83JgZbGicsPlg3BjpA"))) + code + decode(decode(decode("PwNWNyYWGCcoLCZYNwY6QA=="))) + desc);
        // log in to IM again and request the list once more
        MyApplication.instance.loginIm();
        // The login call above still runs on the retried callback. Only the re-request is skipped.
        if (this.retried) return;
        FriendApplicationListCallback retry = new FriendApplicationListCallback(this.activity);
        retry.retried = true;
        V2TIMManager.getFriendshipManager().getFriendApplicationList(retry);
    }

    public final void onSuccess(V2TIMFriendApplicationResult v2TIMFriendApplicationResult) {
        int defaultCode = NewFriendActivity.DEFAULT_CODE;
        Logger2.logInfo("NewFriendActivity", decode(decode(decode("IyxbLis8PlY3FggcLCwABSYYCzcsPFs2IQYmHS0XGAAjBlseLTxfJyguX1gpFwggJBZbNiUsDBsoKSZS"))));
        // Cleared before refilling, so applications from an earlier response do not remain.
        this.activity.applications.clear();
        List<V2TIMFriendApplication> friendApplicationList = v2TIMFriendApplicationResult.getFriendApplicationList();
        // The same list object as the activity's field. Adds here change the activity's data
        // directly, and the adapter is built over this list.
        ArrayList applications = this.activity.applications;
        if (friendApplicationList != null && v2TIMFriendApplicationResult.getFriendApplicationList().size() > 0) {
            for (int i = 0; i < v2TIMFriendApplicationResult.getFriendApplicationList().size(); i++) {
                // Only type-1 entries are kept. For example, a result with types 1, 2, 1 leaves
                // two entries.
                if (((V2TIMFriendApplication) v2TIMFriendApplicationResult.getFriendApplicationList().get(i)).getType() == 1) {
                    applications.add((V2TIMFriendApplication) v2TIMFriendApplicationResult.getFriendApplicationList().get(i));
                }
            }
        }
        // With no kept entries, the list is hidden (8 is View.GONE) and the empty view is shown (0
        // is View.VISIBLE) with a string resource.
        if (applications == null || applications.size() == 0) {
            this.activity.emptyView.setText(this.activity.getResources().getString(2131821843));
            this.activity.listView.setVisibility(8);
            this.activity.emptyView.setVisibility(0);
            return;
        }
        this.activity.emptyView.setVisibility(8);
        this.activity.listView.setVisibility(0);
        // A new adapter is created on each success instead of updating the old one.
        // notifyDataSetChanged then refreshes it.
        this.activity.adapter = new FriendApplicationAdapter(this.activity, applications);
        this.activity.listView.setAdapter(this.activity.adapter);
        this.activity.adapter.notifyDataSetChanged();
    }
}
