/*
 * FastBle write callback that logs on success and ignores failures; ZeroWriteCallback attaches it
 * to the second write of its two-step sequence.
 */
package com.lantelor.lovespouse.module.home;

import android.util.Log;

import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.exception.BleException;

import java.util.Base64;

public final class ZeroWriteAckCallback extends BleWriteCallback {
    public static String decode121(String s) {
        byte[] data = Base64.getDecoder().decode(s);
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) (data[i] ^ 0x6F);
        }
        return new String(data);
    }

    @Override
    public void onWriteSuccess(int current, int total, byte[] justWrite) {
        Log.e(decode121(decode121(decode121(""))), decode121(decode121(decode121(""))));

    }

    @Override
    public void onWriteFailure(BleException exception) {
    }
}
