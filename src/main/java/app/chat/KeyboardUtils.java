/*
 * Supplies the soft keyboard height for the chat screen. getKeyboardHeight returns the cached
 * static value, otherwise the value stored in the SharedPreferences file named by PathConstants,
 * and otherwise a share of the screen height. The static initializer reads MyApplication.instance,
 * so that must be set before this class is first used. KeyboardCallback is the interface
 * KeyboardVisibilityListener reports to.
 */
package app.chat;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.DisplayMetrics;
import android.view.inputmethod.InputMethodManager;

import com.lantelor.lovespouse.base.MyApplication;

import java.util.Base64;

public final class KeyboardUtils {
    public static int keyboardHeight = 0;
    public static final SharedPreferences preferences;

    public interface KeyboardCallback {
        void onKeyboardShown();
        void onKeyboardHidden();
    }

    public static String decode(String s) {
        byte[] b = Base64.getDecoder().decode(s);
        for (int i = 0; i < b.length; i++) {
            b[i] = (byte)(b[i] ^ 0x6f);
        }
        return new String(b);
    }

    static {
        Context context = MyApplication.instance;
        SharedPreferences sp = context.getSharedPreferences(PathConstants.prefsName, Context.MODE_PRIVATE);
        preferences = sp;

        InputMethodManager imm = (InputMethodManager) context.getSystemService(decode(decode(decode(""))));
    }

    public static int getKeyboardHeight() {
        // Zero means unknown, so while the stored height is 0, preferences are read again on each
        // call.
        if (keyboardHeight != 0) {
            return keyboardHeight;
        }

        String key = PathConstants.prefsKey;
        int savedHeight = preferences.getInt(key, 0);
        keyboardHeight = savedHeight;

        // Without a saved height, two fifths of the screen height is returned but not cached
        if (savedHeight == 0) {
            DisplayMetrics metrics = MyApplication.instance.getResources().getDisplayMetrics();
            int width = metrics.widthPixels;
            int height = metrics.heightPixels;
            // For example, a 2400-pixel-tall screen gives 2400 * 2 / 5 = 960 pixels.
            savedHeight = height * 2 / 5;
        }

        return savedHeight;
    }
}
