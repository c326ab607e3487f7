/*
 * Forwards RequestHelper outcomes for a GsonResultParser-backed request. onSuccess rebuilds a key
 * through three nested decodeXorString passes and hands the parser, raw result, key and callback
 * to the static GsonResultParser.parseAndNotify, which is responsible for notifying the callback.
 * onFailure forwards the message directly.
 */
package com.lantelor.lovespouse.http.model;

import callback.ResultCallback;
import com.lantelor.lovespouse.common.utils.RequestHelper;

import java.util.Base64;

/**
 * 实现了 RequestHelper.ResultCallback 接口
 */
public final class OrderDetailCallback implements RequestHelper.ResultCallback {

    /**
     * Kept only so it can be passed back into the static parseAndNotify; nothing in this class
     * calls instance methods on it.
     */
    public final GsonResultParser requestService;
    public final ResultCallback callback;

    /**
     * 构造方法
     *
     * @param requestService 用于解析响应结果的服务
     * @param callback       用户自定义的回调接口
     */
    public OrderDetailCallback(GsonResultParser requestService, ResultCallback callback) {
        this.requestService = requestService;
        this.callback = callback;
    }

    /**
     * Output length equals the decoded byte count before charset conversion: a Base64 input of 8
     * characters without padding yields 6 bytes.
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
     * The key is rebuilt on each call, and a malformed Base64 layer aborts before parseAndNotify
     * runs.
     */
    @Override
    public void onSuccess(String result) {
        // 解码得到 key
        String key = decodeXorString(
                decodeXorString(
                        decodeXorString("IyxbLis8PictLC4aKRguCCQtCC44LAxWJywmUg==")
                )
        );
        // 调用标准化的 JSON 解析处理方法
        GsonResultParser.parseAndNotify(requestService, result, key, callback);
    }

    /**
     * Failure text reaches the callback unchanged.
     */
    @Override
    public void onFailure(String e) {
        // 失败直接回调给用户定义的回调接口
        callback.onFailure(e);
    }
}
