package app.exercise.ui;

import android.util.Log;

import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.exception.BleException;

import java.util.Base64;

public final class AnimationWriteLogger extends BleWriteCallback {

    public static String decodeBase64Xor(String encoded) {
        byte[] bytes = Base64.getDecoder().decode(encoded);
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] ^= 111; // Bitwise XOR decryption
        }
        return new String(bytes);
    }

    // Called when BLE write operation fails
    @Override
    public final void onWriteFailure(BleException exception) {
    }

    // Called when BLE write operation succeeds
    @Override
    public final void onWriteSuccess(int current, int total, byte[] justWrite) {
        // Log with encoded tag and message
        String TAG = decodeBase64Xor(decodeBase64Xor(decodeBase64Xor("Iy0IDCYYUlI=")));
        String message = decodeBase64Xor(decodeBase64Xor(decodeBase64Xor("LQcAHT0uDA4+LQAoLD1fJS0IAAUjPjYkLDouKCgFDDY=")));
        Log.e(TAG, message);
    }
}
