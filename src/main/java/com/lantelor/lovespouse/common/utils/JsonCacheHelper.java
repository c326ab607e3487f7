package com.lantelor.lovespouse.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * Keeps one object of each bean class as JSON, under the class name.
 */
public final class JsonCacheHelper {
    public static JsonCacheHelper instance;
    public static SharedPreferences preferences;

    public static JsonCacheHelper getInstance(Context context) {
        if (instance == null) {
            instance = new JsonCacheHelper();
        }
        preferences = context.getApplicationContext().getSharedPreferences("json_cache", Context.MODE_PRIVATE);
        return instance;
    }

    public final void saveObject(Object object) {
        preferences.edit().putString(object.getClass().getName(), new Gson().toJson(object)).commit();
    }

    public static <T> T getObject(Class<T> type) {
        String json = preferences.getString(type.getName(), null);
        return json == null ? null : new Gson().fromJson(json, type);
    }
}
