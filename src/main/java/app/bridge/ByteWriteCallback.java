/*
 * Logs each successful BLE write as hex. The logged bytes are the array given to the constructor,
 * not the data argument the library passes to onWriteSuccess. Write failures are ignored.
 */
package app.bridge;

import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.exception.BleException;
import com.lantelor.lovespouse.common.utils.AppUtils;

import java.util.Base64;

import util.Logger2;

/**
 * 写回调打印字节日志
 */
public final class ByteWriteCallback extends BleWriteCallback{
    public final byte[] data;

    public ByteWriteCallback(byte[] data) {
        this.data = data;
    }

    /**
     * Base64-decodes the input, XORs every byte with 0x6f, and builds a String with the platform
     * default charset; callers nest it three deep.
     */
    public static String decode(String s) {
        byte[] bs = Base64.getDecoder().decode(s);
        for (int i = 0; i < bs.length; i++) {
            bs[i] ^= 0x6f;
        }
        return new String(bs);
    }

    @Override
    public void onWriteSuccess(int current, int total, byte[] data) {
        Logger2.logDebug(decode(decode(decode(""))) + AppUtils.bytesToHex(this.data));
    }

    @Override
    public void onWriteFailure(BleException write) {
    }
}
