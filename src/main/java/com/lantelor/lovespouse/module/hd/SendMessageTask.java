/*
 * Timer task that starts BLE advertising in low-latency mode with a command built from two
 * strings, each decoded by three nested decodeString calls. The accepted-invite receiver schedules
 * it one second after its own first advertisement.
 */
package com.lantelor.lovespouse.module.hd;

import android.bluetooth.le.AdvertiseSettings;

import app.ble.BleAdvertiser;
import app.ble.DeviceCommands;

import java.util.Base64;
import java.util.TimerTask;

public final class SendMessageTask extends TimerTask {
    public static String decodeString(String encodedString) {
        byte[] bytes = Base64.getDecoder().decode(encodedString);
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) (bytes[i] ^ 'o');
        }
        return new String(bytes);
    }
    @Override
    public final void run() {
        BleAdvertiser.getInstance().startAdvertising(AdvertiseSettings.ADVERTISE_MODE_LOW_LATENCY, DeviceCommands.buildCommand(decodeString(decodeString(decodeString("Iz4IHiQsCDYhBi4AKC4tPA=="))), decodeString(decodeString(decodeString("IRUEDDoIUlI=")))));


    }
}
