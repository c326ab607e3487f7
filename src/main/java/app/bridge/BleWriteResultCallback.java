/*
 * Logs the outcome of a BLE write made through the FastBle library. The bytes that were written
 * are kept from construction and rendered as hex in both the success message and the failure
 * message. The failure message also carries the exception's description.
 */
package app.bridge;

import util.Logger2;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.exception.BleException;
import com.lantelor.lovespouse.common.utils.AppUtils;

import java.util.Base64;

public final class BleWriteResultCallback extends BleWriteCallback {
    /**
     * Bytes that were sent; only read for logging and never changed here.
     */
    public final byte[] data;

    public BleWriteResultCallback(byte[] data) {
        this.data = data;
    }

    @Override // com.clj.fastble.callback.BleWriteCallback
    public final void onWriteFailure(BleException exception) {
        // Built from a decoded prefix, the hex of data, a decoded separator and
        // exception.getDescription(), in that order.
        Logger2.log(
                decodeBase64Xor(
                        decodeBase64Xor(
                                decodeBase64Xor(
                                        ""
                                )
                        )
                )
                        + AppUtils.bytesToHex(this.data)
                        + decodeBase64Xor(
                                decodeBase64Xor(
                                        decodeBase64Xor(
                                                ""
                                        )
                                )
                        )
                        + exception.getDescription()
        );
    }

    @Override // com.clj.fastble.callback.BleWriteCallback
    public final void onWriteSuccess(int current, int total, byte[] justWrite) {
        // current, total and justWrite are not used; the message always shows the whole data array
        // from construction.
        Logger2.log(
                decodeBase64Xor(
                        decodeBase64Xor(
                                decodeBase64Xor(
                                        ""
                                )
                        )
                )
                        + AppUtils.bytesToHex(this.data)
        );
    }

    /**
     * Base64-decodes the text, then XORs each byte with 111 (0x6F), so a byte 0x41 becomes 0x2E,
     * and builds a String in the default charset. Invalid Base64 makes the decoder throw
     * IllegalArgumentException. In the nested calls, each intermediate result must itself be valid
     * Base64.
     */
    public static String decodeBase64Xor(String encoded) {
        byte[] decoded = Base64.getDecoder().decode(encoded);
        for (int i = 0; i < decoded.length; i++) {
            decoded[i] = (byte) (decoded[i] ^ 111);
        }
        return new String(decoded);
    }
}
