/*
 * Bridges a RequestHelper outcome to an OrderCallback2 for an AddressResponseParser-backed
 * request. Success derives a key by three nested decodeXorString passes and delegates to
 * AddressResponseParser.handleResponse with the parser, raw result, key and callback; failure
 * forwards the message to callback.onFailure.
 */
package com.lantelor.lovespouse.http.model;

import app.presenter.OrderCallback2;
import callback.ResultCallback;
import com.lantelor.lovespouse.common.utils.RequestHelper;

import java.util.Base64;

/**
 * 实现了 RequestHelper.ResultCallback 接口，用于封装请求结果的回调处理
 */
public final class MessageCallback implements RequestHelper.ResultCallback {

    public final AddressResponseParser requestService; // 负责处理响应结果的服务类
    public final ResultCallback callback; // 用户提供的回调接口，用于通知成功或失败

    /**
     * 构造方法
     *
     * @param requestService 响应解析服务，用于解析返回的数据
     * @param callback 用户定义的回调接口，用于接收请求结果
     */
    public MessageCallback(AddressResponseParser requestService, OrderCallback2 callback) {
        // The constructor takes OrderCallback2, which must be a ResultCallback subtype for this
        // assignment to compile, so other callback kinds cannot be wired in here.
        this.requestService = requestService;
        this.callback = callback;
    }

    /**
     * Every byte of the Base64-decoded input is XORed with the constant 0x6F; the result is never
     * trimmed or validated.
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
     * AddressSaveCallback2 and UserInfoCallback use the same parser but different literals, so
     * each request type passes its own key to handleResponse.
     */
    @Override
    public void onSuccess(String result) {
        // 解码得到 key
        String key = decodeXorString(
                decodeXorString(
                        decodeXorString("Iy4IDCQsCDgtLhwcLV4cICMuCB4mBgQmOgMmUg==")
                )
        );
        // 使用解析服务处理响应结果
        AddressResponseParser.handleResponse(requestService, result, key, callback);
    }

    /**
     * Nothing from the parser is involved on this path.
     */
    @Override
    public void onFailure(String e) {
        // 使用用户回调处理失败
        callback.onFailure(e);
    }
}
