/*
 * Exposes methods to WebView JavaScript through @JavascriptInterface. Page scripts can read a
 * stored nickname, session id and user id through PrefsHelper, and three page events are forwarded
 * to a ClickListener. Each forwarding method does nothing while no listener is set, and
 * setAdvertise drops its argument.
 */
package com.lantelor.lovespouse.common.utils;

import android.webkit.JavascriptInterface;

import java.util.Base64;

public class JSInterface {
    public ClickListener listener;

    // Base64-decodes the input and XORs every byte with 0x6F
    public static String decodeString(String str) {
        byte[] decoded = Base64.getDecoder().decode(str);
        for (int i = 0; i < decoded.length; i++) {
            byte raw_value = (byte) (decoded[i] ^ 0x6F);
            decoded[i] = raw_value;
        }
        return new String(decoded);
    }

    @JavascriptInterface
    public String getNickname() {
        // The preference key comes from three passes of decodeString, each of which reverses one
        // Base64-and-XOR layer.
        String str = decodeString(decodeString(decodeString("IwVbXSYGXxokBi4aLC4tPA==")));
        return PrefsHelper.getString(str, decodeString(decodeString(decodeString(""))));
    }

    @JavascriptInterface
    public String getSessionId() {
        return PrefsHelper.getSavedText();
    }

    @JavascriptInterface
    public String getUserId() {
        return PrefsHelper.getSavedId();
    }

    @JavascriptInterface
    public void setAdvertise(String param) {
        // The listener is read into a local once, so the null check and the call use the same
        // reference even if setJsClickListener runs on another thread in between.
        ClickListener clickListener = listener;
        if (clickListener != null) {
            clickListener.onAdvertise();
        }
    }

    @JavascriptInterface
    public void setSingleShock(String param) {
        ClickListener clickListener = listener;
        if (clickListener != null) {
            clickListener.onSingleShock(param);
        }
    }

    @JavascriptInterface
    public void setContinuousVibration(String param) {
        ClickListener clickListener = listener;
        if (clickListener != null) {
            clickListener.onContinuousVibration(param);
        }
    }

    public void setJsClickListener(ClickListener clickListener) {
        listener = clickListener;
    }

    public interface ClickListener {
        void onAdvertise();

        void onSingleShock(String param);

        void onContinuousVibration(String param);
    }
}
