/*
 * Status header nested in BaseResponse: a result flag, an error code and a message from the msg
 * key, each read-only after parsing.
 */
package com.lantelor.lovespouse.common.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ResponseHeader implements Serializable {

    public final int getErrorCode() {
        return errorCode;
    }

    public final String getMessage() {
        return message;
    }

    /**
     * Stays false when the JSON omits result, since Gson leaves the primitive at its default.
     */
    public final boolean isResult() {
        return result;
    }

    @SerializedName("errorCode")
    private int errorCode;

    @SerializedName("result")
    private boolean result;

    @SerializedName("msg")
    private String message;
}
