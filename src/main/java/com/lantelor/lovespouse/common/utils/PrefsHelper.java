package com.lantelor.lovespouse.common.utils;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.lantelor.lovespouse.base.MyApplication;

/**
 * The app's settings and the signed-in user's id, kept in the default SharedPreferences.
 * A key that holds a value of another type reads as the default.
 */
public class PrefsHelper {
    public static final String KEY_USER_ID = "user_id";
    public static final String KEY_LOGGING_OUT = "logging_out";

    public static final String KEY_TOKEN = "token";
    public static final String KEY_FLAG = "flag";

    public static SharedPreferences prefs;
    public static SharedPreferences preferences;
    public static SharedPreferences.Editor editor;

    public static SharedPreferences getPrefs() {
        prefs = PreferenceManager.getDefaultSharedPreferences(MyApplication.appContext);
        preferences = prefs;
        return prefs;
    }

    public static String decodeString(String s) {
        return s;
    }

    public static boolean getBoolean(String key, boolean defValue) {
        Object value = getPrefs().getAll().get(key);
        return value instanceof Boolean ? (Boolean) value : defValue;
    }

    public static void putBoolean(String key, boolean value) {
        getPrefs().edit().putBoolean(key, value).apply();
    }

    public static void saveBoolean(String key, boolean value) {
        putBoolean(key, value);
    }

    public static String getString(String key, String defValue) {
        Object value = getPrefs().getAll().get(key);
        return value instanceof String ? (String) value : defValue;
    }

    public static void putString(String key, String value) {
        getPrefs().edit().putString(key, value).apply();
    }

    public static void saveString(String key, String value) {
        putString(key, value);
    }

    public static int getInt(String key, int defValue) {
        Object value = getPrefs().getAll().get(key);
        return value instanceof Integer ? (Integer) value : defValue;
    }

    public static void putInt(int value, String key) {
        getPrefs().edit().putInt(key, value).apply();
    }

    public static void saveInt(int value, String key) {
        putInt(value, key);
    }

    /** The signed-in user's id, "" when nobody is signed in. */
    public static String getUserId() {
        return getString(KEY_USER_ID, "");
    }

    public static String getSavedId() {
        return getUserId();
    }

    public static String getSavedIdOr(String key) {
        return getString(key, "");
    }

    public static boolean isLoggingOut() {
        return getBoolean(KEY_LOGGING_OUT, false);
    }

    /** The signed-in user's token, "" when nobody is signed in. */
    public static String getSavedText() {
        return getString(KEY_TOKEN, "");
    }

    public static boolean getFlag() {
        return getBoolean(KEY_FLAG, false);
    }

    public static boolean checkAndGetFlag() {
        return getFlag();
    }

    public static <T> T getObject(Class<T> type) {
        JsonCacheHelper.getInstance(MyApplication.appContext);
        return type.cast(JsonCacheHelper.getObject(type));
    }

    /** Keeps a Serializable bean Base64-encoded under key (getBeanByKey reads it back). */
    public static void saveBeanByKey(String key, java.io.Serializable bean) {
        java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
        try (java.io.ObjectOutputStream out = new java.io.ObjectOutputStream(bytes)) {
            out.writeObject(bean);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        putString(key, android.util.Base64.encodeToString(bytes.toByteArray(), android.util.Base64.DEFAULT));
    }

    /** A Serializable bean kept Base64-encoded under key, or null. */
    public static Object getBeanByKey(String key) {
        String text = getString(key, null);
        if (text == null) {
            return null;
        }
        try (java.io.ObjectInputStream in = new java.io.ObjectInputStream(
                new java.io.ByteArrayInputStream(android.util.Base64.decode(text, android.util.Base64.DEFAULT)))) {
            return in.readObject();
        } catch (Exception e) {
            return null;
        }
    }
}
