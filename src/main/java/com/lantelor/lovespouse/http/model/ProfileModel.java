package com.lantelor.lovespouse.http.model;

/**
 * The model a presenter holds for its requests; the response handlers receive it.
 */
public final class ProfileModel extends OrderSubmitParser {

    /** The hidden strings stay as they are. */
    public static String decode34(String s) {
        return s;
    }
}
