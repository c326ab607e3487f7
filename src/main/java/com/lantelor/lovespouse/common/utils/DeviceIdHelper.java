package com.lantelor.lovespouse.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * A random id for this installation, made once and kept in the settings.
 */
public final class DeviceIdHelper {
    public static final String PREFS = "device_id";
    public static UUID deviceUuid;

    public DeviceIdHelper(Context context) {
        if (deviceUuid == null) {
            synchronized (DeviceIdHelper.class) {
                if (deviceUuid == null) {
                    SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
                    String id = prefs.getString(PREFS, null);
                    if (id == null) {
                        id = UUID.randomUUID().toString();
                        prefs.edit().putString(PREFS, id).apply();
                    }
                    deviceUuid = UUID.fromString(id);
                }
            }
        }
    }
}
