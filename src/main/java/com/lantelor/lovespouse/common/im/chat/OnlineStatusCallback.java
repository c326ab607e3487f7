/*
 * Processes the online-status reply for the chat partner. When the header built from the reply
 * reports success, the code reads a nested object, takes the first element of an array inside it
 * and compares one string field with an expected value. A match makes the activity's online label
 * visible. Any other value leaves the label as it was. Parsing problems are caught and printed,
 * and failures are ignored.
 */
package com.lantelor.lovespouse.common.im.chat;

import androidx.activity.n_2;

import com.lantelor.lovespouse.common.bean.ResponseHeader;
import com.lantelor.lovespouse.common.utils.RequestHelper;

import java.util.Base64;

import org.json.JSONArray;
import org.json.JSONObject;

public final class OnlineStatusCallback implements RequestHelper.ResultCallback {
    public final ChatActivity activity;

    public OnlineStatusCallback(ChatActivity chatActivity) {
        this.activity = chatActivity;
    }

    @Override
    public void onSuccess(String message) {
        try {
            JSONObject response = new JSONObject(message);
            if (((ResponseHeader) n_2.E(ResponseHeader.class, n_2.s(message, decodeBase64Xor(decodeBase64Xor(decodeBase64Xor("JRVbLissDDYjBl8BIwgtPA==")))))).isResult()) {
                JSONObject data = response.optJSONObject(decodeBase64Xor(decodeBase64Xor(decodeBase64Xor("Iy0HDSs8HCY6AyZS"))));
                JSONArray list = data.optJSONArray(decodeBase64Xor(decodeBase64Xor(decodeBase64Xor("PxgMLiUsDFYhAzYcLRcIICMHDAw6CFJS"))));
                // A missing object makes the next call throw a NullPointerException, and an empty
                // array makes get(0) throw. The catch below absorbs both, so tvOnline is left
                // untouched.
                Object first = list.get(0);
                String status = ((JSONObject) first).optString(decodeBase64Xor(decodeBase64Xor(decodeBase64Xor("PxZfDCYsCDcuLhhS"))));
                // Show the online marker when the first entry reports the expected status
                if (status.equals(decodeBase64Xor(decodeBase64Xor(decodeBase64Xor("JQZbHiQWXyYkBj5S"))))) {
                    // 0 is View.VISIBLE, and this callback never hides the label again.
                    this.activity.tvOnline.setVisibility(0);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(String message) {

    }

    // Base64 解码 + 异或解码
    public static String decodeBase64Xor(String input) {
        byte[] decoded = Base64.getDecoder().decode(input);
        for (int i = 0; i < decoded.length; i++) {
            decoded[i] ^= 0x6f;
        }
        return new String(decoded);
    }

}
