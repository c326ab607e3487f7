/*
 * Turns a raw response body into a SoundPackListResponse for the callback. In onSuccess it gets a
 * ResponseHeader by passing respBody and a decoded key through n_2.s and n_2.E. Only when that
 * header's isResult() is true does it get a BetaInfo the same way, then wrap it with a tag and the
 * header. A header without a result goes to onError with the header's message, and a transport
 * failure goes unchanged to onFailure.
 */
package com.lantelor.lovespouse.http.model;

import androidx.activity.n_2;
import callback.ResultCallback;
import com.lantelor.lovespouse.common.bean.BetaInfo;
import com.lantelor.lovespouse.common.bean.ResponseHeader;
import com.lantelor.lovespouse.common.bean.SoundPackListResponse;
import com.lantelor.lovespouse.common.utils.RequestHelper;
import presenter.ItemCallbacks.AccountCallback;

import java.util.Base64;

/**
 * Checks the response header and forwards the parsed [BetaInfo] wrapped in a [SoundPackListResponse].
 * 检查响应头，并将解析出的 [BetaInfo] 包装为 [SoundPackListResponse] 转发给回调。
 */
public final class AccountResultHandler implements RequestHelper.ResultCallback {

    public final ResultCallback mCallback;

    public AccountResultHandler(ResultCallback callback) {
        this.mCallback = callback;
    }

    /**
     * Base64-decodes the input, then XORs every byte with 0x6F, so a decoded byte 0x41 becomes
     * 0x2E. The bytes become a String in the platform default charset. Input that is not valid
     * Base64 throws IllegalArgumentException.
     */
    public static String decodeXorBase64(String encoded) {
        byte[] decodedBytes = Base64.getDecoder().decode(encoded);
        for (int i = 0; i < decodedBytes.length; i++) {
            decodedBytes[i] = (byte) (decodedBytes[i] ^ 0x6F);
        }
        return new String(decodedBytes);
    }

    @Override
    public void onSuccess(String respBody) {
        ResponseHeader header =
                (ResponseHeader) n_2.E(ResponseHeader.class, n_2.s(respBody, decodeXorBase64(decodeXorBase64(decodeXorBase64("JRVbLissDDYjBl8BIwgtPA=="))))
                );
        if (header.isResult()) {
            BetaInfo info =
                    (BetaInfo) n_2.E(BetaInfo.class, n_2.s(respBody, decodeXorBase64(decodeXorBase64(
                            decodeXorBase64("Iy0HDSs8HCY6AyZS"))))
                    );

            SoundPackListResponse resp = new SoundPackListResponse();
            resp.setTag(decodeXorBase64(decodeXorBase64(decodeXorBase64(
                    "IyxbLis7VxooLD4aPwMcIyM+CBonPBwnJywuUg=="))));
            // The BetaInfo is set on the public meta field directly, while the tag and header go
            // through setters.
            resp.meta = info;
            resp.setResponse(header);

            mCallback.onSuccess(resp);
        } else {
            mCallback.onError(header.getMessage());
        }
    }

    @Override
    public void onFailure(String msg) {
        mCallback.onFailure(msg);
    }
}
