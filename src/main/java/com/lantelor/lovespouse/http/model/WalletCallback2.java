/*
 * Relays RequestHelper outcomes for a request parsed by OrderSubmitParser. onSuccess rebuilds a
 * key through three nested decodeXorString passes and calls OrderSubmitParser.handleResponse with
 * the parser, raw result, key and callback; onFailure sends the message straight to
 * callback.onFailure.
 */
package com.lantelor.lovespouse.http.model;

import callback.ResultCallback;
import com.lantelor.lovespouse.common.utils.RequestHelper;

import java.util.Base64;

/**
 * 实现了 RequestHelper.ResultCallback 接口
 */
public final class WalletCallback2 implements RequestHelper.ResultCallback {

    public final OrderSubmitParser requestService;
    public final ResultCallback callback;

    /**
     * 构造方法
     *
     * @param requestService 响应解析服务
     * @param callback       结果回调接口
     */
    public WalletCallback2(OrderSubmitParser requestService, ResultCallback callback) {
        this.requestService = requestService;
        this.callback = callback;
    }

    /**
     * Each decoded byte is XORed with 0x6F, so a decoded 0x0F becomes 0x60 before the String is
     * built with the default charset.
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
     * CartSyncCallback and OrderSubmitCallback share this parser but supply different literals;
     * any malformed Base64 layer throws before handleResponse is reached.
     */
    @Override
    public void onSuccess(String result) {
        // 解码得到 key
        String key = decodeXorString(
                decodeXorString(
                        decodeXorString("Iy4MKiYsWzcuLC4AKCs2GiMFGAYkLF8aLikmUg==")
                )
        );
        // 使用解析服务解析 JSON 并通过回调返回
        OrderSubmitParser.handleResponse(requestService, result, key, callback);
    }

    /**
     * Failure text is passed on unchanged.
     */
    @Override
    public void onFailure(String e) {
        // 请求失败时直接调用回调的失败方法
        callback.onFailure(e);
    }
}
