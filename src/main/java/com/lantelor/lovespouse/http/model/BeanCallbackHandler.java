/*
 * Turns a raw response body into a list of TextBlock entries for the callback. In onSuccess it
 * gets a ResponseHeader through n_2.s and n_2.E. Only if isResult() is true does it get an
 * ArrayList of TextBlock through n_2.s and n_2.D. It passes that list itself to onSuccess, with no
 * wrapper object and no tag.
 */
package com.lantelor.lovespouse.http.model;

import androidx.activity.n_2;
import callback.ResultCallback;
import com.lantelor.lovespouse.common.bean.ResponseHeader;
import com.lantelor.lovespouse.common.bean.TextBlock;
import com.lantelor.lovespouse.common.utils.RequestHelper;

import java.util.ArrayList;
import java.util.Base64;

/**
 * Checks the response header and forwards the parsed list of [TextBlock] entries to the callback.
 * 检查响应头，并将解析出的 [TextBlock] 列表转发给回调。
 */
public final class BeanCallbackHandler implements RequestHelper.ResultCallback {

    public final ResultCallback mCallback;

    public BeanCallbackHandler(ResultCallback callback) {
        this.mCallback = callback;
    }

    /**
     * Decodes one layer: Base64 first, then XOR of each byte with 0x6F, then a String in the
     * platform default charset.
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
                (ResponseHeader) n_2.E(ResponseHeader.class, n_2.s(respBody, decodeXorBase64(decodeXorBase64(decodeXorBase64("")))));
        if (header.isResult()) {
            ArrayList<TextBlock> blocks =
                    n_2.D(TextBlock.class, n_2.s(respBody, decodeXorBase64(decodeXorBase64(
                            decodeXorBase64(""))))
                    );

            // The callback receives the raw list, unlike sibling handlers that wrap their result
            // in a tagged response object.
            mCallback.onSuccess(blocks);
        } else {
            mCallback.onError(header.getMessage());
        }
    }

    @Override
    public void onFailure(String msg) {
        mCallback.onFailure(msg);
    }
}
