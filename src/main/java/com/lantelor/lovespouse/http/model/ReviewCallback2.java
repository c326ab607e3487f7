/*
 * Relays a RequestHelper outcome for a GsonBeanParser-backed request. onSuccess rebuilds a key
 * through three nested decodeXorString passes and hands the parser, raw result, key and callback
 * to the static GsonBeanParser.parseAndNotify; onFailure forwards the message to
 * callback.onFailure.
 */
package com.lantelor.lovespouse.http.model;

import callback.ResultCallback;
import com.lantelor.lovespouse.common.utils.RequestHelper;

import java.util.Base64;

/**
 * 实现了 RequestHelper.ResultCallback 接口
 */
public final class ReviewCallback2 implements RequestHelper.ResultCallback {

    public final GsonBeanParser requestService;
    public final ResultCallback callback;

    /**
     * 构造函数，初始化服务与回调接口
     *
     * @param requestService 用于解析结果的服务类
     * @param iCallback       用户提供的回调接口
     */
    public ReviewCallback2(GsonBeanParser requestService, ResultCallback iCallback) {
        // The parameter name differs from the field name, but the assignment is direct, with no
        // wrapping or null check.
        this.requestService = requestService;
        this.callback = iCallback;
    }

    /**
     * Produces the Base64-decoded bytes XORed with 0x6F; a byte 0x6F becomes 0x00, which stays in
     * the String as a NUL character.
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
     * The key comes from three nested passes, the inner result feeding the outer, and all of them
     * must decode cleanly before parseAndNotify is called.
     */
    @Override
    public void onSuccess(String result) {
        // 解码得到 key
        String key = decodeXorString(
                decodeXorString(
                        decodeXorString("Iz4MNjg8DBouKRwaIzlXHSMtBzw6CFJS")
                )
        );
        // 使用解析服务处理结果
        GsonBeanParser.parseAndNotify(requestService, result, key, callback);
    }

    /**
     * Failures bypass GsonBeanParser.
     */
    @Override
    public void onFailure(String errorMsg) {
        // 调用用户提供的回调接口的失败方法
        callback.onFailure(errorMsg);
    }
}
