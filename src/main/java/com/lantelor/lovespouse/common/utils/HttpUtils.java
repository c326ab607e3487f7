package com.lantelor.lovespouse.common.utils;

/**
 * The request helper under the name some presenters use.
 */
public final class HttpUtils extends RequestHelper {

    public static void get(String tag, String url, boolean isPostHead, ResultCallback callback) {
        postRequest(tag, url, isPostHead, callback);
    }

    public static String getHeaderValue() {
        return getSystemInfo();
    }
}
