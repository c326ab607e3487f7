/*
 * Acts as a shared, stateless callback for V2TIM value requests and also implements d0_2. An SDK
 * error is logged and toasted with its code and message, a success only writes a log line, and b
 * scales a value taken from an expression.
 */
package app.ui;

import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.lantelor.lovespouse.common.utils.ToastUtils;

import util.Logger2;

import java.util.Base64;
import java.util.List;

import x1.d0_2;

public final class ErrorLogCallback implements V2TIMValueCallback, d0_2 {
   /**
    * One shared instance serves every caller, which works because the class keeps no per-call
    * state.
    */
   public static final ErrorLogCallback INSTANCE = new ErrorLogCallback();

    // Base64 decode, then XOR every byte with 0x6f
    public static String decodeString(String s) {
        byte[] b = Base64.getDecoder().decode(s);
        for (int i = 0; i < b.length; i++) {
            b[i] = (byte) (b[i] ^ 0x6f);
        }
        return new String(b);
    }

    @Override
    public void onError(int code, String msg) {
        // Log and toast join a decoded prefix, the code, a decoded separator and the message.
        Logger2.log(decodeString(decodeString(decodeString(""))), decodeString(decodeString(decodeString(""))) + code + decodeString(decodeString(decodeString(""))) + msg);
        ToastUtils.showShortToast(decodeString(decodeString(decodeString(""))) + code + decodeString(decodeString(decodeString(""))) + msg);
    }

    @Override
    public void onSuccess(Object obj) {
        List result = (List) obj;
        Logger2.log(decodeString(decodeString(decodeString(""))), decodeString(decodeString(decodeString(""))));
    }

    @Override
    public Object b(y1.b_2 expression, float f) throws y1.a_2 {
        // The value x1.n_2.d gives for the expression is multiplied by f and the product is boxed
        // into the returned Object. Any y1.a_2 thrown is passed on to the caller.
        return x1.n_2.d(expression) * f;
    }
}
