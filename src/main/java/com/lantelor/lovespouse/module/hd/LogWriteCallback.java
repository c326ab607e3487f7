/*
 * Write callback that only logs a fixed tag and message when a BLE write succeeds and ignores
 * failures; FirstWriteCallback uses it for its follow-up write.
 */
package com.lantelor.lovespouse.module.hd;

import android.util.Log;

import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.exception.BleException;

import java.util.Base64;

public final class LogWriteCallback extends BleWriteCallback {
    /**
     * Base64-decodes, then XORs each byte with 'o'; both log arguments pass through it three
     * times.
     */
    public static String decodeString(String encodedString) {
        byte[] bytes = Base64.getDecoder().decode(encodedString);
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) (bytes[i] ^ 'o');
        }
        return new String(bytes);
    }
    @Override
    public final void onWriteSuccess(int current, int total, byte[] justWrite) {
        Log.e( decodeString(decodeString(decodeString("Iy0IDCYYUlI="))), decodeString(decodeString(decodeString("LQcAHT0uDA4+LQAoLD1fJS0IAAUjPjYkLDouKCgFDDY="))));
    }

    @Override
    public final void onWriteFailure(BleException exception) {
    }

}
