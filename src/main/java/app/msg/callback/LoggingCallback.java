/*
 * V2TIMCallback that logs success and failure; on failure it also hands the error code to the
 * application's login-error handler.
 */
package app.msg.callback;

import util.Logger2;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.lantelor.lovespouse.base.MyApplication;

import java.util.Base64;

public final class LoggingCallback implements V2TIMCallback {
   // Base64-decodes the input and XORs every byte with 0x6f.
   public static String decode(final String encoded) {
      // Throws IllegalArgumentException on invalid Base64; the text uses the platform default
      // charset.
      final byte[] bytes = Base64.getDecoder().decode(encoded);
      for (int index = 0; index < bytes.length; index++) {
         bytes[index] ^= 0x6f;
      }
      return new String(bytes);
   }

   @Override
   public final void onError(int code, String desc) {
      // Both the tag and the message text come from decoded literals, with the code and
      // description placed between them.
      Logger2.logWithTag(decode(decode(decode(""))),
            decode(decode(decode("")))
            + code + decode(decode(decode(""))) + desc);
      MyApplication.handleLoginError(code);
   }

   @Override
   public final void onSuccess() {
      Logger2.logWithTag(decode(decode(decode(""))),
            decode(decode(decode(""))));
   }
}
