/*
 * Common envelope that other response classes extend: Gson fills the response header and tag keys,
 * and the setters let code fill or replace them after parsing.
 */
package com.lantelor.lovespouse.common.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BaseResponse implements Serializable {

    public final ResponseHeader getResponse() {
        return response;
    }

    public final String getTag(){
        return tag;
    }

    public final void setResponse(ResponseHeader response){
        this.response = response;
    }

    public final void setTag(String t){
        tag = t;
    }


    /**
     * The explicit no-argument constructor lets Gson and subclasses build an empty instance before
     * fields are set.
     */
    public BaseResponse(){}

    @SerializedName("response")
    private ResponseHeader response;

    @SerializedName("tag")
    private String tag;



}
