package com.lantelor.lovespouse.http.model;

/**
 * The model a presenter holds for its requests; the response handlers receive it.
 */
public final class GsonAccountResponseParser {

    /** The hidden strings stay as they are. */
    public static String decode(String s) {
        return s;
    }
}
