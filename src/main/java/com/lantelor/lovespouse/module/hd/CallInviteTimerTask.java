/*
 * Repeats a BLE advertisement after a delay. acceptHuDong schedules it on a Timer one second after
 * its own advertise call, and run sends mode 2 with a command built from two decoded strings.
 */
package com.lantelor.lovespouse.module.hd;

import app.ble.BleAdvertiser;
import app.ble.DeviceCommands;

import java.util.Base64;
import java.util.TimerTask;

public final class CallInviteTimerTask extends TimerTask {
   @Override
   public void run() {
      // Mode value 2 matches the value acceptHuDong passes in its immediate advertise call.
      BleAdvertiser.getInstance()
         .startAdvertising(
            2,
            DeviceCommands.buildCommand(
               decodeText(decodeText(decodeText("JBZaDSQWWzY6AyZS"))), decodeText(decodeText(decodeText("IRUEDDoIUlI=")))
            )
         );
   }

   // Base64-decodes the text and XORs every byte with 0x6f.
   public static String decodeText(String text) {
      byte[] bytes = Base64.getDecoder().decode(text);

      for (int index = 0; index < bytes.length; index++) {
         bytes[index] ^= 111;
      }

      return new String(bytes);
   }
}
