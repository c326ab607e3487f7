/*
 * A BLE write callback that writes one fixed error-level log entry on each successful write. It
 * ignores the progress counts and data it is given, and does nothing on failure.
 */
package app.bridge;

import android.util.Log;

import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.exception.BleException;

import java.util.Base64;

/**
 * 写回调打印日志
 */
public final class WriteLogCallback extends BleWriteCallback{
    /**
     * Base64-decodes, XORs every byte with 0x6f and builds a String with the default charset; the
     * log tag and message each go through it three times.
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
        Log.e(decode(decode(decode("Iy0IDCYYUlI="))),
                decode(decode(decode("LQcAHT0uDA4+LQAoLD1fJS0IAAUjPjYkLDouKCgFDDY="))));
    }

    @Override
    public void onWriteFailure(BleException write) {
    }
}
