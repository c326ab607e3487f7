/*
 * Parses a response string directly with Gson into a RoomEnterResponse, tags it with a string
 * decoded three times, and branches on its numeric code. A code of zero delivers the whole object
 * to onSuccess, and any other code sends only its message to onError; transport failures go to
 * onFailure.
 */
package com.lantelor.lovespouse.http.model;

import com.google.gson.Gson;

import callback.ResultCallback;
import com.lantelor.lovespouse.common.bean.RoomEnterResponse;
import com.lantelor.lovespouse.common.utils.RequestHelper;

import java.util.Base64;

/**
 * 实现 RequestHelper.ResultCallback 接口。
 */
public final class SimpleResultCallback3 implements RequestHelper.ResultCallback {

    /**
     * No parser is held, so this class does its own JSON mapping.
     */
    public final ResultCallback callback;

    public SimpleResultCallback3(ResultCallback callback) {
        this.callback = callback;
    }

    /**
     * Decodes Base64, XORs each byte with 0x6F, and converts the result using the default charset.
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
        // 解析 JSON 字符串为 RoomEnterResponse 对象
        RoomEnterResponse response = new Gson().fromJson(result, RoomEnterResponse.class);

        // 解码并设置标签
        String tag = decodeXorString(
                decodeXorString(
                        decodeXorString("IyxbLis8Ljc3Fi4aPz0HPA==")
                )
        );
        // The tag is set before the code check, but only the success path passes on the object
        // that carries it.
        response.setTag(tag);

        // 根据返回码判断是成功还是失败
        if (response.getCode() == 0) {
            // Only a code of exactly 0 counts as success; negative and positive codes both go to
            // onError.
            callback.onSuccess(response);
        } else {
            // The error text comes from getMsg, not from a separate header object.
            callback.onError(response.getMsg());
        }
    }

    @Override
    public void onFailure(String errorMsg) {
        // Uses onFailure here, unlike onError on the code-mismatch path.
        callback.onFailure(errorMsg);
    }
}
