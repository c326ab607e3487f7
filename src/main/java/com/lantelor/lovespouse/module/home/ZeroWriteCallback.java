/*
 * Chains two characteristic writes: the 00 00 write that carries this callback must succeed before
 * the follow-up write starts, so a failed first write ends the sequence silently.
 */
package com.lantelor.lovespouse.module.home;

import android.util.Log;

import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.exception.BleException;
import com.lantelor.lovespouse.base.MyApplication;

import app.base2.DeviceInfoHelper;

import java.util.Base64;

/**
 * 写入 00 00 成功后 再向另一特征写入 00 01
 */
public final class ZeroWriteCallback extends BleWriteCallback {
    public static String decode120(String s) {
        byte[] data = Base64.getDecoder().decode(s);
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) (data[i] ^ 0x6F);
        }
        return new String(data);
    }

    @Override
    public void onWriteSuccess(int current, int total, byte[] justWrite) {
        Log.e(decode120(decode120(decode120(""))), decode120(decode120(decode120(""))));

        // The device is read from MyApplication.connectedDevice when this callback runs rather
        // than captured earlier; ZeroWriteAckCallback handles the result of this second write.
        BleManager.getInstance().write(MyApplication.connectedDevice, DeviceInfoHelper.textString03, DeviceInfoHelper.textString05, new byte[]{0x00, 0x01}, new ZeroWriteAckCallback());
    }

    @Override
    public void onWriteFailure(BleException exception) {
    }
}
