/*
 * Timer task whose run starts BLE advertising via the BleAdvertiser singleton, with first argument
 * 2 and a fixed command string encoded by DeviceCommands.encodeCommand, executing on the Timer's
 * own thread.
 */
package com.lantelor.lovespouse.module.hd;

import app.ble.BleAdvertiser;
import app.ble.DeviceCommands;

import java.util.Base64;
import java.util.TimerTask;

public final class VariousInteractiveActivity$MessageSendTask extends TimerTask {
    public static String decodeString(String obfuscated) {
        byte[] b = Base64.getDecoder().decode(obfuscated);
        for (int i = 0; i < b.length; i++) {
            b[i] ^= 0x6F;
        }
        return new String(b);
    }

    @Override
    public final void run() {
        BleAdvertiser.getInstance().startAdvertising(2,
                DeviceCommands.encodeCommand(decodeString(decodeString(decodeString("IRUEDDoIUlI=")))));
    }
}
