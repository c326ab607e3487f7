/*
 * Relays a RequestHelper outcome for a list-style request parsed by GsonResultParser. On success a
 * key is rebuilt from a triple-encoded literal and the parser, raw result, key and callback go to
 * GsonResultParser.parseAndNotify. On failure the message goes straight to callback.onFailure.
 */
package com.lantelor.lovespouse.http.model;

import callback.ResultCallback;
import com.lantelor.lovespouse.common.utils.RequestHelper;

import java.util.Base64;

/**
 * 实现 RequestHelper.ResultCallback 接口
 */
public final class OrderListCallback2 implements RequestHelper.ResultCallback {

    /**
     * Passed back as the first argument of the static parseAndNotify; no other use appears in this
     * class.
     */
    public final GsonResultParser requestService;
    public final ResultCallback callback;

    /**
     * 构造方法，初始化请求服务和回调监听器
     *
     * @param requestService 请求服务，用于解析响应数据
     * @param callback 结果回调监听器
     */
    public OrderListCallback2(GsonResultParser requestService, ResultCallback callback) {
        this.requestService = requestService;
        this.callback = callback;
    }

    /**
     * Base64 decoding comes first and XOR with 0x6F second; this input must be standard Base64,
     * not the URL-safe variant, because Base64.getDecoder is used.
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

    /**
     * The literal differs from OrderDetailCallback's, so the same parser gets a different key;
     * three nested passes each require valid Base64 from the previous layer.
     */
    @Override
    public void onSuccess(String result) {
        // 解码得到 key
        String key = decodeXorString(
                decodeXorString(
                        decodeXorString("IyxbLis8NjY4FiocLCwmIg==")
                )
        );
        // 调用解析方法处理响应结果
        GsonResultParser.parseAndNotify(requestService, result, key, callback);
    }

    /**
     * The parser is skipped on failure.
     */
    @Override
    public void onFailure(String errorMsg) {
        // 请求失败时直接调用失败回调
        callback.onFailure(errorMsg);
    }
}
