/*
 * Turns a raw response body into a CollectResponse holding one BetaInfo. In onSuccess it gets a
 * ResponseHeader through n_2.s and n_2.E. Only when isResult() is true does it get the BetaInfo,
 * using the same encoded key literal as AccountResultHandler. It then sets a tag, the betaInfo
 * field and the header on a new CollectResponse. A header without a result goes to onError, and a
 * transport failure goes to onFailure.
 */
package com.lantelor.lovespouse.http.model;

import androidx.activity.n_2;
import callback.ResultCallback;
import com.lantelor.lovespouse.common.bean.BetaInfo;
import com.lantelor.lovespouse.common.bean.CollectResponse;
import com.lantelor.lovespouse.common.bean.ResponseHeader;
import com.lantelor.lovespouse.common.utils.RequestHelper;
import presenter.DetailCallbacks.DetailCallback;

import java.util.Base64;

/**
 * Checks the response header and forwards the parsed [BetaInfo] wrapped in a [CollectResponse].
 * 检查响应头，并将解析出的 [BetaInfo] 包装为 [CollectResponse] 转发给回调。
 */
public final class DetailResultHandler implements RequestHelper.ResultCallback {

    public final ResultCallback mCallback;

    public DetailResultHandler(ResultCallback callback) {
        this.mCallback = callback;
    }

    /**
     * One decoding layer: Base64, then each byte XORed with 0x6F, then a String in the platform
     * default charset. onSuccess nests three of these per string.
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


            CollectResponse resp = new CollectResponse();
            // This tag is what sets this CollectResponse apart from the one ListResultHandler
            // builds, which fills musics instead of betaInfo.
            resp.setTag(decodeXorBase64(decodeXorBase64(decodeXorBase64("IyxbLis8PicrLgQaKCxbIyMuNgwmLAg2OF4mUg=="))));
            resp.betaInfo = info;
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
