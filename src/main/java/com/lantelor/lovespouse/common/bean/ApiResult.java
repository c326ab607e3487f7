package com.lantelor.lovespouse.common.bean;

import com.google.gson.annotations.SerializedName;

/**
 * The status block of a response ("result", "msg", "errorCode"), with the request's tag and a
 * flag the server may add.
 */
public class ApiResult extends ResponseHeader {

    @SerializedName("tag")
    private String tag;

    @SerializedName("flag")
    public boolean flag;

    public final String getTag() {
        return tag;
    }
}
