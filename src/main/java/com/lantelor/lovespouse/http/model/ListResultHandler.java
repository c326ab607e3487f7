/*
 * Turns a raw response body into a CollectResponse holding a list of CountItem. In onSuccess it
 * gets a ResponseHeader through n_2.s and n_2.E. Only if isResult() is true does it get an
 * ArrayList of CountItem through n_2.s and n_2.D. The list goes into the musics field, beside a
 * decoded tag and the header. A header without a result goes to onError; transport failures go to
 * onFailure.
 */
package com.lantelor.lovespouse.http.model;

import androidx.activity.n_2;
import callback.ResultCallback;
import com.lantelor.lovespouse.common.bean.CollectResponse;
import com.lantelor.lovespouse.common.bean.CountItem;
import com.lantelor.lovespouse.common.bean.ResponseHeader;
import com.lantelor.lovespouse.common.utils.RequestHelper;

import java.util.ArrayList;
import java.util.Base64;

/**
 * Checks the response header and forwards the parsed [CountItem] list wrapped in a [CollectResponse].
 * 检查响应头，并将解析出的 [CountItem] 列表包装为 [CollectResponse] 转发给回调。
 */
public final class ListResultHandler implements RequestHelper.ResultCallback {

    public final ResultCallback mCallback;

    public ListResultHandler(ResultCallback callback) {
        this.mCallback = callback;
    }

    /**
     * One decoding layer: Base64, each byte XORed with 0x6F, then a String in the platform default
     * charset. Invalid input throws IllegalArgumentException.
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
            ArrayList<CountItem> list =
                    n_2.D(CountItem.class, n_2.s(respBody, decodeXorBase64(decodeXorBase64(
                            decodeXorBase64("IwcIXSssCDY6AyZS"))))
                    );


            CollectResponse resp = new CollectResponse();
            // The tag differs from DetailResultHandler's, which also builds a CollectResponse but
            // fills betaInfo.
            resp.setTag(decodeXorBase64(decodeXorBase64(decodeXorBase64(
                    "IyxbLis8PicrLgQaKCxbIyMuNgIrBgwaIQYmUg=="))));
            // Only musics is filled here; betaInfo is left unset on this object.
            resp.musics = list;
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
