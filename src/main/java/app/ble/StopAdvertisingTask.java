/*
 * Timer task that fires about one second after a start, logs, and asks the given BleAdvertiser to
 * stop broadcasting.
 */
package app.ble;

import java.util.TimerTask;

import util.Logger2;

public final class StopAdvertisingTask extends TimerTask {
    public final BleAdvertiser advertiser;
    
    public StopAdvertisingTask(BleAdvertiser advertiser) {
        this.advertiser = advertiser;
    }

    // 使用 Base64 + XOR(0x6F) 的解码方式。
    public static String decode(String encoded) {
        byte[] bytes = java.util.Base64.getDecoder().decode(encoded);
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) (bytes[i] ^ 0x6F);
        }
        return new String(bytes);
    }

    @Override
    public void run() {
        Logger2.log(decode(decode(decode(""))));
        // This runs on the Timer thread, and it does nothing if the broadcast has already stopped.
        advertiser.stopAdvertising();
    }
}
