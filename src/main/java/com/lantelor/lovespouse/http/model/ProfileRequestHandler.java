/*
 * Builds an UnlockResponse from a raw result without a separate parser. It obtains a
 * ResponseHeader from n_2 calls that take the result and a decoded key. When that header's result
 * flag is true, it also obtains a VoiceRecord list and wraps both with a decoded tag for
 * onSuccess; otherwise it sends the header's message to onError. Failures go to onFailure.
 */
package com.lantelor.lovespouse.http.model;

import callback.ResultCallback;
import com.lantelor.lovespouse.common.bean.ResponseHeader;
import com.lantelor.lovespouse.common.bean.UnlockResponse;
import com.lantelor.lovespouse.common.bean.VoiceRecord;
import com.lantelor.lovespouse.common.utils.RequestHelper;
import app.presenter.EntityBeanCallback;

import java.util.ArrayList;
import java.util.Base64;

public  final class ProfileRequestHandler implements RequestHelper.RequestCallback {
    public final ResultCallback callback;

    public ProfileRequestHandler(EntityBeanCallback entityBeanCallback) {
        callback = entityBeanCallback;
    }

    @Override
    public void onSuccess(String result) {
        String tag = "IyxbLis8IiYhB1cBPwU2BCMFWwwtPF8nKC5fUg==";
        // The key handed to n_2 is itself decoded from a literal by three decodeString passes, and
        // the returned value is cast to ResponseHeader.
        ResponseHeader response = (ResponseHeader) androidx.activity.n_2.E(ResponseHeader.class,
                androidx.activity.n_2.s(result, decodeString(decodeString(decodeString("JRVbLissDDYjBl8BIwgtPA==")))));
        // The list is only read when the header's result flag is true, so a refusal never touches
        // the VoiceRecord data.
        if (response.isResult()) {
            ArrayList friendBeans = androidx.activity.n_2.D(VoiceRecord.class,
                    androidx.activity.n_2.s(result, decodeString(decodeString(decodeString("IwcIXSssCDY6AyZS")))));
            UnlockResponse dataResponse = new UnlockResponse();
            dataResponse.setResponse(response);
            // The tag is decoded only on this success path and is set before onSuccess, so the
            // callback receives it.
            dataResponse.setTag(decodeString(decodeString(decodeString(tag))));
            dataResponse.setFriendBeans(friendBeans);
            callback.onSuccess(dataResponse);
        } else {
            callback.onError(response.getMessage());
        }

    }
    @Override
    public void onFailure(String msg) {
        callback.onFailure(msg);
    }

    // Base64-decodes the input and XORs every byte with 0x6F.
    public static String decodeString(String encoded) {
        byte[] decodedBytes = Base64.getDecoder().decode(encoded);
        for (int i = 0; i < decodedBytes.length; i++) {
            decodedBytes[i] ^= 0x6F;
        }
        return new String(decodedBytes);
    }
}
