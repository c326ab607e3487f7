/*
 * Relays a RequestHelper outcome to a MatchLoadCallback through ExtendedResponseParser. On success
 * a key is rebuilt through three nested decodeXorString passes and passed with the parser, raw
 * result and callback to ExtendedResponseParser.handleResponse. Unlike MediaUploadCallback, which
 * uses the same parser, transport failures go to callback.onError.
 */
package com.lantelor.lovespouse.http.model;

import app.presenter.MatchLoadCallback;
import callback.ResultCallback;
import com.lantelor.lovespouse.common.utils.RequestHelper;

import java.util.Base64;

/**
 * 实现 RequestHelper.ResultCallback 接口
 */
public final class TicketCallback2 implements RequestHelper.ResultCallback {

    public final ExtendedResponseParser requestService;  // 解析服务
    public final ResultCallback callback;  // 回调

    /**
     * 构造方法
     *
     * @param requestService 请求结果解析服务
     * @param callback 回调监听
     */
    public TicketCallback2(ExtendedResponseParser requestService, MatchLoadCallback callback) {
        // The constructor accepts only MatchLoadCallback, which must be a ResultCallback subtype
        // to fit the field.
        this.requestService = requestService;
        this.callback = callback;
    }

    /**
     * Each byte is XORed with 0x6F after Base64 decoding, and the platform default charset builds
     * the result.
     */
    public static String decodeXorString(String input) {
        byte[] encoded = Base64.getDecoder().decode(input);
        byte key = (byte) 0x6F;
        byte[] decoded = new byte[encoded.length];
        for (int i = 0; i < decoded.length; i++) {
            decoded[i] = (byte) (encoded[i] ^ key);
        }
        return new String(decoded);
    }

    @Override
    public void onSuccess(String result) {
        // Each layer must decode as valid Base64, or onSuccess throws before delegating.
        String key = decodeXorString(
                decodeXorString(
                        decodeXorString("IyxbLis8LicoLD4BIBcIXSM+DAwmBl82OgMmUg==")
                )
        );
        ExtendedResponseParser.handleResponse(requestService, result, key, callback);
    }

    @Override
    public void onFailure(String e) {
        // Failures are reported through onError here, not onFailure.
        callback.onError(e);
    }
}
