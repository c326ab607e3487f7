/*
 * Turns a raw response body into a FrequencyResponse for the callback. In onSuccess it gets a
 * ResponseHeader through n_2.s and n_2.E. Only if the header reports a result does it get a
 * Frequency, then wrap it with a decoded tag and the header. Both a header without a result and a
 * transport failure end in the callback's onFailure; this handler never calls onError.
 */
package com.lantelor.lovespouse.http.model;

import androidx.activity.n_2;
import callback.ResultCallback;
import com.lantelor.lovespouse.common.bean.Frequency;
import com.lantelor.lovespouse.common.bean.FrequencyResponse;
import com.lantelor.lovespouse.common.bean.ResponseHeader;
import com.lantelor.lovespouse.common.utils.RequestHelper;

import java.util.Base64;

/**
 * Checks the response header and forwards the parsed [Frequency] wrapped in a [FrequencyResponse].
 * 检查响应头，并将解析出的 [Frequency] 包装为 [FrequencyResponse] 转发给回调。
 */
public final class CartResultHandler implements RequestHelper.ResultCallback {

    public final ResultCallback mCallback;

    public CartResultHandler(ResultCallback callback) {
        this.mCallback = callback;
    }

    /**
     * Base64-decodes the input and XORs each byte with 0x6F, for example 0x00 becomes 0x6F. The
     * bytes become a String in the platform default charset, and bad Base64 throws
     * IllegalArgumentException.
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
            Frequency freq =
                    (Frequency) n_2.E(Frequency.class, n_2.s(respBody, decodeXorBase64(decodeXorBase64(
                            decodeXorBase64("IyteCSUsDCcuLD4aPwcIWyYGW10jPBhEIwMmUg=="))))
                    );

            FrequencyResponse resp = new FrequencyResponse();
            resp.setFrequency(freq);
            resp.setTag(decodeXorBase64(decodeXorBase64(decodeXorBase64("JRZaDSE8GCk5FhxS"))));
            resp.setResponse(header);

            mCallback.onSuccess((resp));
        } else {
            // The header's message is delivered through onFailure, the same method that carries
            // transport failures below.
            mCallback.onFailure(header.getMessage());
        }
    }

    @Override
    public void onFailure(String msg) {
        mCallback.onFailure(msg);
    }
}
