/*
 * Decides what happens after a friend-relationship check on the fragment's current targetUser. If
 * the first result has type 3, the chat opens through WorldFragment.openChat. Otherwise a JSON
 * body with the target's numeric id goes to the fragment's presenter through submitFeedback.
 * Errors are only logged, and progress is ignored.
 */
package com.lantelor.lovespouse.module.sj;

import android.text.TextUtils;

import com.tencent.imsdk.v2.V2TIMFriendCheckResult;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.lantelor.lovespouse.common.bean.DriftBottle;

import java.util.Base64;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import util.Logger2;

public final class FriendCheckCallback implements V2TIMSendCallback {
    /**
     * Read when a callback fires, so the fragment's targetUser must already be set before the
     * check is sent.
     */
    public final WorldFragment fragment;

    public FriendCheckCallback(WorldFragment worldFragment) {
        this.fragment = worldFragment;
    }

    /**
     * Base64-decodes the text, XORs every byte with 0x6f and builds a String with the platform
     * default charset. The call sites nest three passes, so each pass must produce valid Base64
     * for the next one, or Base64's decoder throws IllegalArgumentException.
     */
    public static String decodeString(String str) {
        byte[] decoded = Base64.getDecoder().decode(str);
        for (int i = 0; i < decoded.length; i++) {
            decoded[i] ^= 0x6f;
        }
        return new String(decoded);
    }

    @Override
    public final void onError(int i, String str) {
        // The log line is fixed text, the error code, fixed text, then the SDK's message.
        StringBuilder sb = new StringBuilder();
        String text = decodeString(decodeString(decodeString("")));
        sb.append(text);
        sb.append(i);
        sb.append(decodeString(decodeString(decodeString(""))));
        sb.append(str);
        Logger2.logEvent(sb.toString());
    }

    @Override
    public final void onProgress(int i) {
    }

    @Override
    public final void onSuccess(Object result) {
        List<V2TIMFriendCheckResult> list = (List<V2TIMFriendCheckResult>) result;
        WorldFragment worldFragment = this.fragment;
        // Only the first entry is inspected. A null or empty list counts as not type 3.
        if (list == null || list.size() <= 0 || list.get(0).getResultType() != 3) {
            DriftBottle driftBottle = worldFragment.targetUser;
            if (driftBottle != null && !TextUtils.isEmpty(driftBottle.getUserIdText())) {
                JSONObject jSONObject = new JSONObject();
                String text = decodeString(decodeString(decodeString("")));
                try {
                    // The id text is sent as an int, so "1234" becomes 1234.
                    jSONObject.put(text, Integer.parseInt(worldFragment.targetUser.getUserIdText()));
                    worldFragment.presenter.submitFeedback(jSONObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else {
            worldFragment.openChat();
        }
    }
}
