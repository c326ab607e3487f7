package com.lantelor.lovespouse.common.utils;

import android.app.Activity;
import android.widget.Toast;

import com.lantelor.lovespouse.base.MyApplication;

public final class ToastUtils {
    public static void show(String message) {
        Toast.makeText(MyApplication.appContext, message, Toast.LENGTH_SHORT).show();
    }

    public static void showShortToast(String message) {
        show(message);
    }

    public static void showLongToast(String message) {
        Toast.makeText(MyApplication.appContext, message, Toast.LENGTH_LONG).show();
    }

    public static void showToastOnUiThread(Activity activity, String message) {
        activity.runOnUiThread(() -> Toast.makeText(activity, message, Toast.LENGTH_SHORT).show());
    }
}
