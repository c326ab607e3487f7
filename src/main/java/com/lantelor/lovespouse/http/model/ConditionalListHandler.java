/*
 * Turns a raw response string into a GiftListResponse for the stored callback. The header is read
 * first, and the gift list and tag are built only when that header reports success; otherwise the
 * header's message goes to onFailure, and transport errors go to onError.
 */
package com.lantelor.lovespouse.http.model;

import androidx.activity.n_2;
import callback.ResultCallback;
import app.presenter.CompanionBeanCallbackB;
import com.lantelor.lovespouse.common.bean.GiftListResponse;
import com.lantelor.lovespouse.common.bean.GiftOrder;
import com.lantelor.lovespouse.common.bean.ResponseHeader;
import com.lantelor.lovespouse.common.utils.RequestHelper;

import java.util.ArrayList;
import java.util.Base64;

/**
 * Parses the response header and the gift list, delivering a GiftListResponse on success.
 */
public final class ConditionalListHandler implements RequestHelper.RequestCallback {

    public final ResultCallback callback;

    /**
     * Only the ResultCallback methods of the given callback are ever used, because it is held as a
     * ResultCallback.
     */
    public ConditionalListHandler(CompanionBeanCallbackB callback) {
        this.callback = callback;
    }

    /** Base64-decodes the input and XORs every byte with 0x6f. */
    public static String decode(String encoded) {
        byte[] bytes = Base64.getDecoder().decode(encoded);
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] ^= 0x6f;
        }
        return new String(bytes);
    }

    @Override
    public void onSuccess(String result) {
        ResponseHeader header = (ResponseHeader) n_2.E(ResponseHeader.class,
                n_2.s(result, decode(decode(decode("JRVbLissDDYjBl8BIwgtPA==")))));
        if (header.isResult()) {
            ArrayList<GiftOrder> giftWall = n_2.D(GiftOrder.class,
                    n_2.s(result, decode(decode(decode("IyxbXSU8CDcoKSZS")))));
            GiftListResponse response = new GiftListResponse();
            response.setGiftWall(giftWall);
            // The tag is decoded again, three passes deep, on every success, so a malformed
            // literal would throw here rather than at construction.
            response.setTag(decode(decode(decode("IyxbLis8PhohBjoAKT4ICCMHCAYtPF8nKC5fUg=="))));
            callback.onSuccess(response);
        } else {
            callback.onFailure(header.getMessage());
        }
    }

    @Override
    public void onFailure(String message) {
        callback.onError(message);
    }
}
