package com.lantelor.lovespouse.common.utils;

/**
 * The settings store (PrefsHelper) under the name the dialogs use.
 */
public final class SharedPrefsHelper extends PrefsHelper {
}
