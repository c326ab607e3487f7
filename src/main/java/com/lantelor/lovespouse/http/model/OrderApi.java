package com.lantelor.lovespouse.http.model;

/** The request model of the talent list and record requests: it names their hidden request tags. */
public final class OrderApi extends SettingsResponseParser {

    /** The app's decoder (AddressResponseParser's) under the name the callers use (a blank hidden string stays blank). */
    public static String decodeString(String s) {
        return AddressResponseParser.decodeString(s);
    }

    public static String decode(String s) {
        return decodeString(s);
    }
}
