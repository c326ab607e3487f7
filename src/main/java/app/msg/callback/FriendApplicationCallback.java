/*
 * One shared, stateless instance plays two roles. As a V2TIMValueCallback it logs failures and
 * hands the error code to the application's login-error handler. As an Evaluator it reads a pair
 * of percentages from an Expression into a ScaleValue.
 */
package app.msg.callback;

import app.eval.Evaluator;
import app.expr.EvalException;
import app.expr.Expression;
import util.Logger2;
import app.value.ScaleValue;
import com.tencent.imsdk.v2.V2TIMFriendApplicationResult;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.lantelor.lovespouse.base.MyApplication;

import java.util.Base64;

public final class FriendApplicationCallback implements V2TIMValueCallback, Evaluator {
   public static final FriendApplicationCallback INSTANCE;

   static {
      FriendApplicationCallback callback = new FriendApplicationCallback();
      INSTANCE = callback;
   }

   // Base64-decodes the input and XORs every byte with 0x6f.
   public static String decode(final String encoded) {
      // Throws IllegalArgumentException on input that is not valid Base64; the bytes become a
      // String in the platform default charset.
      final byte[] bytes = Base64.getDecoder().decode(encoded);
      for (int index = 0; index < bytes.length; index++) {
         bytes[index] ^= 0x6f;
      }
      return new String(bytes);
   }

   // Reads two numbers, optionally wrapped in an array, as percentages scaled by the given factor.
   @Override
   public Object evaluate(Expression expression, float scale) throws EvalException {
      // A peeked token of 1 is handled as an array start. Only then are beginArray and endArray
      // called, so both a bare pair and a bracketed pair are accepted.
      int token = expression.peek();
      int isArray = 1;
      if (token != 1) {
         isArray = 0;
      }
      if (isArray != 0) {
         expression.beginArray();
      }
      float x = (float) expression.nextDouble();
      float y = (float) expression.nextDouble();
      // Values after the first two are skipped, so endArray meets the array's end.
      while (expression.hasNext()) {
         expression.skipValue();
      }
      if (isArray != 0) {
         expression.endArray();
      }
      // Each number is divided by 100 and multiplied by scale. With scale 2, the input [50, 25]
      // gives (1.0, 0.5).
      return new ScaleValue(x / 100.0F * scale, y / 100.0F * scale);
   }

   @Override
   public void onError(int code, String desc) {
      // The code and description are logged between decoded fragments before the application
      // reacts to the code.
      Logger2.printError(decode(decode(decode(""))) + code
            + decode(decode(decode(""))) + desc);
      MyApplication.handleLoginError(code);
   }

   @Override
   public void onSuccess(Object result) {
      ((V2TIMFriendApplicationResult)result).getUnreadCount();
   }
}
