/*
 * Holds a translation reply parsed by Gson; only the transResult text is exposed, while msg and
 * status stay internal.
 */
package com.lantelor.lovespouse.common.bean;

import com.google.gson.annotations.SerializedName;

public class TranslateResult {

    @SerializedName("msg")
    private String message;

    @SerializedName("status")
    private int status;

    @SerializedName("transResult")
    private String translation;

    public final String getTranslation() {
        return translation;
    }
}
