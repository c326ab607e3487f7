/*
 * Passes a RequestHelper outcome to a ResultCallback for a ProfileResponseParser-backed request.
 * onSuccess rebuilds a key by decoding a literal three times and calls
 * ProfileResponseParser.handleResponse with the stored parser, raw result, key and callback;
 * onFailure forwards the message without the parser.
 */
package com.lantelor.lovespouse.http.model;

import callback.ResultCallback;
import com.lantelor.lovespouse.common.utils.RequestHelper;

import java.util.Base64;

/**
 * 实现 RequestHelper.ResultCallback 接口，处理请求成功和失败的回调
 */
public final class ProfileUpdateCallback implements RequestHelper.ResultCallback {

    public final ProfileResponseParser requestService;  // 用于处理响应数据的服务
    public final ResultCallback callback;  // 结果回调

    /**
     * 构造方法，初始化请求服务和回调监听器
     *
     * @param requestService 请求服务，用于解析和处理响应数据
     * @param callback 结果回调监听器
     */
    public ProfileUpdateCallback(ProfileResponseParser requestService, ResultCallback callback) {
        this.requestService = requestService;
        this.callback = callback;
    }

    /**
     * The Base64 decoder rejects characters outside the standard alphabet with
     * IllegalArgumentException, and each decoded byte is then XORed with 0x6F.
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
     * CouponCallback2 and FavoriteCallback use the same parser with different literals; a
     * malformed layer in any of the three nested passes throws before handleResponse runs, leaving
     * the callback unnotified from this method.
     */
    @Override
    public void onSuccess(String result) {
        // 解码得到 key
        String key = decodeXorString(
                decodeXorString(
                        decodeXorString("JRVbLiw8Wxs3GF8IKCs2HCMuBzw6CFJS")
                )
        );
        // 调用请求服务的处理方法，解析响应结果
        ProfileResponseParser.handleResponse(requestService, result, key, callback);
    }

    /**
     * The message reaches the callback without changes.
     */
    @Override
    public void onFailure(String e) {
        // 请求失败时直接调用失败回调
        callback.onFailure(e);
    }
}
