package com.lantelor.lovespouse.common.utils;

import android.os.Build;

/**
 * The shared helpers of CommonUtils under the name some screens use.
 */
public final class AppUtils extends CommonUtils {

    /** The platform the app runs on, as the server's device reports read it. */
    public static String getAppInfo() {
        return "Android " + Build.VERSION.RELEASE;
    }
}
