/*
 * Handles a RequestHelper outcome for an ExtendedResponseParser-backed request. onSuccess rebuilds
 * a key from a literal decoded three times and calls the static
 * ExtendedResponseParser.handleResponse with the stored parser, raw result, key and callback.
 * onFailure forwards the message without involving the parser.
 */
package com.lantelor.lovespouse.http.model;

import callback.ResultCallback;
import com.lantelor.lovespouse.common.utils.RequestHelper;

import java.util.Base64;

/**
 * 实现 RequestHelper.ResultCallback 接口，处理成功与失败的回调逻辑
 */
public final class MediaUploadCallback implements RequestHelper.ResultCallback {

    public final ExtendedResponseParser requestService; // 解析响应结果的服务
    public final ResultCallback callback;               // 回调监听器

    /**
     * 构造方法
     *
     * @param requestService 请求结果解析服务
     * @param callback       成功/失败结果回调
     */
    public MediaUploadCallback(ExtendedResponseParser requestService, ResultCallback callback) {
        this.requestService = requestService;
        this.callback = callback;
    }

    /**
     * Base64 decoding happens first, and then each byte is XORed with 0x6F; for example, a decoded
     * byte 0x0F becomes 0x60 before String conversion.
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
     * The three nested calls run innermost first, each consuming the previous String as Base64
     * input; if any layer is malformed, IllegalArgumentException is thrown and handleResponse is
     * never called.
     */
    @Override
    public void onSuccess(String result) {
        // 解码得到 key
        String key = decodeXorString(
                decodeXorString(
                        decodeXorString("IyxbLis8PjYhCBgaLCs2IiUWGwklLBwnKCxbGj8DJTw=")
                )
        );
        // 解析成功结果
        ExtendedResponseParser.handleResponse(requestService, result, key, callback);
    }

    /**
     * Uses onFailure, unlike TicketCallback2, which shares the same parser type but reports
     * failures through onError.
     */
    @Override
    public void onFailure(String e) {
        // 失败直接回调
        callback.onFailure(e);
    }
}
