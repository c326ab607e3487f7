package com.lantelor.lovespouse.common.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.lantelor.lovespouse.base.MyApplication;

/**
 * The app's version and the state of the network.
 */
public class AppNetworkUtils {

    public static String getVersionName() {
        try {
            return MyApplication.instance.getPackageManager()
                    .getPackageInfo(MyApplication.instance.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** "wifi" or "mobile" (or another network's type), "" without a network. */
    public static String getNetworkType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return "";
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return "wifi";
        }
        return info.getType() == ConnectivityManager.TYPE_MOBILE ? "mobile" : String.valueOf(info.getTypeName()).toLowerCase();
    }

    public static boolean getNetworkState(Context context) {
        return !getNetworkType(context).isEmpty();
    }
}
