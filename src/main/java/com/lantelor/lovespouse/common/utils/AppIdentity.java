package com.lantelor.lovespouse.common.utils;

/**
 * The app's version (AppNetworkUtils) under the name some screens use.
 */
public final class AppIdentity extends AppNetworkUtils {
}
