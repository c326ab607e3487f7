/*
 * Handles the exit button on the about-us dialog. It closes the dialog, writes two string
 * preferences and flips one stored boolean. It then finishes this screen, finishes the main screen
 * if one is registered, and ends the process with System.exit(0).
 */
package app.mine.callbacks;

import android.view.View;

import com.lantelor.lovespouse.common.utils.PrefsHelper;
import com.lantelor.lovespouse.module.home.MainActivity;
import com.lantelor.lovespouse.module.mine.AboutUsActivity;

import java.util.Base64;

/**
 * 退出应用监听
 */
public final class AboutUsExitListener implements View.OnClickListener {

    public final AboutUsActivity activity;


    /**
     * 构造函数
     * @param activity 关于我们界面
     */
    public AboutUsExitListener(AboutUsActivity activity) {
        this.activity = activity;
    }

    /**
     * Base64-decodes input, XORs every byte with 0x6F and builds a String in the default charset;
     * invalid Base64 throws IllegalArgumentException.
     */
    public static String decodeText(String input) {
        byte[] data = Base64.getDecoder().decode(input);
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) (data[i] ^ 0x6F);
        }
        return new String(data);
    }

    @Override
    public void onClick(View v) {
        activity.dialog.dismiss();//让对话框消失
        PrefsHelper.saveString(decodeText(decodeText(decodeText(""))), decodeText(decodeText(decodeText(""))));
        PrefsHelper.saveString(decodeText(decodeText(decodeText(""))), decodeText(decodeText(decodeText(""))));
        boolean firstClick = PrefsHelper.getBoolean(decodeText(decodeText(decodeText(""))), false);
        String key = decodeText(decodeText(decodeText("")));
        // Stores the negation of firstClick, so a stored true becomes false and a missing or false
        // value becomes true.
        if (firstClick) {
            PrefsHelper.saveBoolean(key, false);
        } else {
            PrefsHelper.saveBoolean(key, true);
        }
        activity.finish();
        if (MainActivity.instance != null) {
            MainActivity.instance.finish();
        }
        // Comes last because nothing after it runs, so every preference write and finish call must
        // be issued first.
        System.exit(0);
    }

}
