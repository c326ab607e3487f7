package com.lantelor.lovespouse.http.model;

/**
 * The model a presenter holds for its requests; the response handlers receive it.
 */
public final class GsonAccountResponseParser {

    /** The app's decoder (AddressResponseParser's) under the name the callers use (a blank hidden string stays blank). */
    public static String decode(String s) {
        return AddressResponseParser.decodeString(s);
    }
}
