package com.lantelor.lovespouse.common.utils;

/**
 * The same settings store as PrefsHelper, under the name some screens use.
 */
public final class UserUtils extends PrefsHelper {
}
