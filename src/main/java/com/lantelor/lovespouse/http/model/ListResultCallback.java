/*
 * Reads a response header and, when it reports a result, builds a GiftListResponse from the
 * UserBrief list and count found in the same body, attaching a fixed tag before reporting success.
 * A rejected header reports its message through onError, while transport failures go to onFailure.
 * No parser object is held; all extraction goes through the n_2 helpers.
 */
package com.lantelor.lovespouse.http.model;

import androidx.activity.n_2;
import app.presenter.CompanionBeanCallback;
import callback.ResultCallback;
import com.lantelor.lovespouse.common.bean.GiftListResponse;
import com.lantelor.lovespouse.common.bean.ResponseHeader;
import com.lantelor.lovespouse.common.bean.UserBrief;
import com.lantelor.lovespouse.common.utils.RequestHelper;

import java.util.ArrayList;
import java.util.Base64;

public final class ListResultCallback implements RequestHelper.RequestCallback {

    public final ResultCallback callback;

    public ListResultCallback(CompanionBeanCallback callback) {
        this.callback = callback;
    }

    // Base64-decodes the input and XORs every byte with 0x6f.
    public static String decode(String s) {
        byte[] bs = Base64.getDecoder().decode(s);
        for (int i = 0; i < bs.length; i++) {
            bs[i] ^= 0x6f;
        }
        return new String(bs);
    }

    @Override
    public void onSuccess(String response) {
        // The header is pulled first because its isResult flag decides whether the list and count
        // are read at all.
        ResponseHeader header = n_2.E(ResponseHeader.class, n_2.s(response, decode(decode(decode("JRVbLissDDYjBl8BIwgtPA==")))));
        if (header.isResult()) {
            ArrayList<UserBrief> list = n_2.D(UserBrief.class, n_2.s(response, decode(decode(decode("IyxbXSU8CDcoKSZS")))));
            String count = n_2.s(response, decode(decode(decode("JBZbGisGW1YnKSZS"))));
            // Only the first entry carries the count; an empty list skips this step, and the count
            // is then dropped.
            if (list.size() > 0) {
                list.get(0).setCount(count);
            }
            GiftListResponse r = new GiftListResponse();
            r.setGiftUsers(list);
            r.setTag(decode(decode(decode("IyxbLis8PjchBl8dLCw2ACQWGCYkLBhWJy4YAigrNiIkLQc8OghSUg=="))));
            callback.onSuccess(r);
        } else {
            callback.onError(header.getMessage());
        }
    }

    @Override
    public void onFailure(String error) {
        callback.onFailure(error);
    }

}
