package com.lantelor.lovespouse.common.utils;

/**
 * The app's dialogs (DialogUtils) under the name most screens use.
 */
public final class DialogHelper extends DialogUtils {

    /** The hidden strings stay as they are. */
    public static String decodeString(String s) {
        return s;
    }
}
