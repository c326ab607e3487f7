/*
 * Logs the outcome of one BLE write. The callback keeps the bytes that were sent, so both the
 * failure and the success handler can log them as hex, and the failure line also adds the
 * library's exception description.
 */
package app.bridge;

import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.exception.BleException;
import com.lantelor.lovespouse.common.utils.CommonUtils;

import util.Logger2;

import java.util.Base64;

public final class BleWriteHandler extends BleWriteCallback {
    /**
     * The bytes given to the write call, kept only so the log lines can show what was sent.
     */
    public final byte[] data;

    public BleWriteHandler(byte[] data) {
        this.data = data;
    }

    @Override
    public final void onWriteFailure(BleException exception) {
        Logger2.log(decode234(decode234(decode234("")))
                + CommonUtils.bytesToHex(data)
                + (decode234(decode234(decode234("")))
                + exception.getDescription())
        );
    }

    @Override
    public final void onWriteSuccess(int i, int i2, byte[] bArr) {
        Logger2.log(decode234(decode234(decode234(""))) +
                CommonUtils.bytesToHex(data));
    }

    // Base64-decodes the input and XORs every byte with 0x6F
    public static String decode234(String encrypted) {
        Base64.Decoder decoder = Base64.getDecoder();
        byte[] decodedBytes = decoder.decode(encrypted);
        for (int i = 0; i < decodedBytes.length; i++) {
            // XOR with 111 (0x6F) is its own inverse, so applying the same step to its output
            // gives back the input bytes.
            decodedBytes[i] = (byte) (decodedBytes[i] ^ 111);
        }
        return new String(decodedBytes);
    }
}
