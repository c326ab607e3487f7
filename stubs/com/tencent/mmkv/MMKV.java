// Stand-in for Tencent MMKV (native key-value store, not loadable here): the app only initializes it.
// Values would live in SharedPreferences named after the MMKV root; initialize() opens that store.
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

public class MMKV {
    private static SharedPreferences store;
    private static String rootDir;

    public static String initialize(Context context) {
        rootDir = context.getFilesDir().getAbsolutePath() + "/mmkv";
        store = context.getSharedPreferences("mmkv", Context.MODE_PRIVATE);
        return rootDir;
    }
}
