/*
 * Notifies a SimpleAction listener when this EditText loses focus, calling execute2() after the
 * base class has handled the focus change. Gaining focus triggers nothing.
 */
package com.lantelor.lovespouse.common.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.EditText;

import java.util.Base64;

@SuppressLint("AppCompatCustomView")
public class MyEditText extends EditText {
    public static final int DEFAULT_FLAGS = 0;
    public SimpleAction listener;

    public MyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Base64-decodes the input and XORs every byte with 0x6F
    public static String decodeString(String str) {
        byte[] decoded = Base64.getDecoder().decode(str);
        for (int i = 0; i < decoded.length; i++) {
            byte raw_value = (byte) (decoded[i] ^ 0x6F);
            decoded[i] = raw_value;
        }
        return new String(decoded);
    }

    @Override
    public final void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        // The listener is optional, and with none set, losing focus only runs the default EditText
        // behaviour.
        if (!focused) {
            if (listener != null) {
                listener.execute2();
            }
        }
    }
}
