/*
 * Passes a finished request's outcome on to a ResultCallback. onSuccess derives a key from a
 * triple-encoded literal and calls ProfileResponseParser.handleResponse with the parser, raw
 * result, key and callback. onFailure skips the parser entirely.
 */
package com.lantelor.lovespouse.http.model;

import callback.ResultCallback;
import com.lantelor.lovespouse.common.utils.RequestHelper;

import java.util.Base64;

/**
 * 实现了 RequestHelper.ResultCallback 接口
 */
public final class FavoriteCallback implements RequestHelper.ResultCallback {

    public final ProfileResponseParser requestService; // 用于解析响应结果的服务
    public final ResultCallback callback;         // 回调接口，接收解析后的结果

    /**
     * 构造函数
     *
     * @param requestService 用于解析响应结果的服务实例
     * @param callback       解析完成后的结果回调接口
     */
    public FavoriteCallback(ProfileResponseParser requestService, ResultCallback callback) {
        this.requestService = requestService;
        this.callback = callback;
    }

    /**
     * Decodes Base64 first, then XORs each byte with 0x6F; the order matters because XOR applied
     * before decoding would corrupt the Base64 alphabet.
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
     * Three passes run innermost first, each needing valid Base64 from the previous one; a
     * malformed layer throws before the parser is reached, so the callback then receives neither
     * success nor failure from this method.
     */
    @Override
    public void onSuccess(String result) {
        // 解码得到 key
        String key = decodeXorString(
                decodeXorString(
                        decodeXorString("JRVbLiw8Wxs3GF8FLC0IISM+CBojPlJS")
                )
        );
        // 调用服务处理响应数据，并通过回调返回结果
        ProfileResponseParser.handleResponse(requestService, result, key, callback);
    }

    /**
     * Failure text is forwarded unchanged, so its format is whatever RequestHelper supplies.
     */
    @Override
    public void onFailure(String e) {
        // 请求失败，直接传递错误信息给回调接口
        callback.onFailure(e);
    }
}
