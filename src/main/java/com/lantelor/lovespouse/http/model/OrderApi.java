package com.lantelor.lovespouse.http.model;

/** The request model of the talent list and record requests: it names their hidden request tags. */
public final class OrderApi extends SettingsResponseParser {

    /** The hidden strings stay as they are. */
    public static String decodeString(String s) {
        return s;
    }

    public static String decode(String s) {
        return s;
    }
}
