/*
 * Callback for the two-byte write that StartKegelActivity.onDestroy sends to the device: a failure
 * is ignored, and a success logs one error-level line whose tag and message are each made by three
 * decodeText passes over fixed strings.
 */
package com.lantelor.lovespouse.kgl.exercise;

import android.util.Log;

import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.exception.BleException;

import java.util.Base64;

public final class BleStopCallback extends BleWriteCallback {

    @Override
    public final void onWriteFailure(BleException exception) {
    }

    @Override
    public final void onWriteSuccess(int current, int total, byte[] writtenData) {
        Log.e(
                decodeText(decodeText(decodeText(
                        "Iy0IDCYYUlI=")
                )),
                decodeText(decodeText(decodeText(
                        "LQcAHT0uDA4+LQAoLD1fJS0IAAUjPjYkLDouKCgFDDY=")
                ))
        );
    }

    /**
     * Each pass Base64-decodes its input and XORs each byte with 111.
     */
    public static String decodeText(String encodedText) {
        byte[] data = Base64.getDecoder().decode(encodedText);
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) (data[i] ^ 111);
        }
        return new String(data);
    }
}
