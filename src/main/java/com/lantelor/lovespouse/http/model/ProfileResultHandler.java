/*
 * Turns a raw response body into a HomeStatus for the callback. In onSuccess it gets a
 * ResponseHeader through n_2.s and n_2.E. Only if isResult() is true does it get an AppConfig the
 * same way, then build a fresh HomeStatus. From the AppConfig it copies only frequencyRed and
 * latestNotice, and adds a decoded tag and the header. A header without a result goes to onError;
 * transport failures go to onFailure.
 */
package com.lantelor.lovespouse.http.model;

import androidx.activity.n_2;
import callback.ResultCallback;
import com.lantelor.lovespouse.common.bean.AppConfig;
import com.lantelor.lovespouse.common.bean.HomeStatus;
import com.lantelor.lovespouse.common.bean.ResponseHeader;
import com.lantelor.lovespouse.common.utils.RequestHelper;
import app.presenter.WalletCallback;

import java.util.Base64;

/**
 * Checks the response header and copies two values of the parsed [AppConfig] into a [HomeStatus].
 * 检查响应头，并将解析出的 [AppConfig] 中的两个值复制到 [HomeStatus] 中。
 */
public final class ProfileResultHandler implements RequestHelper.ResultCallback {

    public final ResultCallback mCallback;

    public ProfileResultHandler(WalletCallback callback) {
        this.mCallback = callback;
    }

    /**
     * Base64-decodes, XORs each byte with 0x6F, and makes a String in the platform default
     * charset. Bad Base64 throws IllegalArgumentException.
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
                (ResponseHeader) n_2.E(ResponseHeader.class, n_2.s(respBody, decodeXorBase64(decodeXorBase64(decodeXorBase64("JRVbLissDDYjBl8BIwgtPA==")))));
        if (header.isResult()) {
            AppConfig cfg =
                    (AppConfig) n_2.E(AppConfig.class, n_2.s(respBody, decodeXorBase64(decodeXorBase64(
                            decodeXorBase64("Iy0HDSs8HCY6AyZS"))))
                    );

            HomeStatus resp = new HomeStatus();
            resp.setTag(decodeXorBase64(decodeXorBase64(decodeXorBase64(
                    "IyxbLis8NkQuKzYFIwZbHCMIDC4jPF8nJysIAi0XCAI="))));
            // Only these two AppConfig values reach the callback; any other AppConfig data is
            // dropped with cfg.
            resp.setFrequencyRed(cfg.getFrequencyRed());
            resp.setLatestNotice(cfg.getLatestNotice());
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
