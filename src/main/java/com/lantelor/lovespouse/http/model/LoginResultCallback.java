/*
 * Turns a raw reply into a MatchingResponse for a ResultCallback. The body is converted to
 * VideoSetConfig through n_2.E. Only when that object and its response header exist and report a
 * result is it wrapped, tagged and sent to onSuccess. Every other outcome, including transport
 * errors, ends in onFailure with a message string.
 */
package com.lantelor.lovespouse.http.model;

import androidx.activity.n_2;
import com.lantelor.lovespouse.common.bean.MatchingResponse;
import com.lantelor.lovespouse.common.bean.VideoSetConfig;
import com.lantelor.lovespouse.common.utils.RequestHelper;
import callback.ResultCallback;
import presenter.ChatCallbacks;

import java.util.Base64;

public final class LoginResultCallback implements RequestHelper.RequestCallback {
    /**
     * Both success and every failure path use this callback. onError is never called here.
     */
    public final ResultCallback resultCallback; // 最终回调

    public LoginResultCallback(ResultCallback resultCallback) {
        this.resultCallback = resultCallback;
    }

    /**
     * The tag is decoded only on the success path, so failed replies cost no decoding.
     */
    @Override
    public void onSuccess(String responseBody) {
        // 1. 反序列化为VideoSetConfig
        VideoSetConfig settings = (VideoSetConfig) n_2.E(VideoSetConfig.class, responseBody);

        // 2. 校验响应有效性
        if (settings != null && settings.getResponse() != null && settings.getResponse().isResult()) {
            // 3. 构建MatchingResponse并回调
            MatchingResponse matchingResponse = new MatchingResponse();
            // 解码TAG
            String tag = decodeText(decodeText(decodeText("IyxbLis7VxouLl8CKCs2IiQtBzw6CFJS")));
            matchingResponse.setTag(tag);
            // The whole VideoSetConfig is carried inside the MatchingResponse, not just its
            // header.
            matchingResponse.setSettings(settings);

            // The wrapper object is passed to onSuccess, not the raw body.
            resultCallback.onSuccess(matchingResponse);
        } else {
            // 4. 响应失败时回调错误信息
            resultCallback.onFailure(settings != null && settings.getResponse() != null
                    ? settings.getResponse().getMessage() : "");
        }
    }

    /**
     * Unlike most sibling callbacks, transport failures go to onFailure rather than onError, so
     * callers see both kinds the same way.
     */
    @Override
    public void onFailure(String errorMsg) {
        // 5. 请求失败时直接传递错误信息
        resultCallback.onFailure(errorMsg);
    }

    /**
     * 解码工具方法
     */
    public static String decodeText(String encodedText) {
        // Base64 decode, XOR each byte with 0x6F, and build a default-charset String. Invalid
        // Base64 throws IllegalArgumentException.
        byte[] bytes = Base64.getDecoder().decode(encodedText);
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] ^= 0x6F;
        }
        return new String(bytes);
    }
}
