/*
 * Handles the result of the second BLE write in the accept chain that VibrateWriteCallback starts.
 * A success is logged at error level with a fixed tag and message, and a failure is dropped
 * silently. Nothing follows it in the chain.
 */
package com.lantelor.lovespouse.module.hd;

import android.util.Log;

import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.exception.BleException;

import java.util.Base64;

public final class VibrateStopWriteCallback extends BleWriteCallback {
   @Override
   public void onWriteSuccess(int current, int total, byte[] justWrite) {
      // The tag and message come from the same encoded literals that VibrateWriteCallback logs, so
      // both writes produce identical log lines.
      Log.e(decodeText(
         decodeText(decodeText("Iy0IDCYYUlI="))),
         decodeText(
            decodeText(
               decodeText("LQcAHT0uDA4+LQAoLD1fJS0IAAUjPjYkLDouKCgFDDY=")
            )
         )
      );
   }

   @Override
   public void onWriteFailure(BleException exception) {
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
