/*
 * Carries a range description parsed by Gson: begin and end integers, an order string, a time
 * value and a depth. Depth has no getter.
 */
package com.lantelor.lovespouse.common.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RangeQuery implements Serializable {

    /**
     * Nothing here checks that begin is not above end, so callers must handle either order.
     */
    public final int getBegin() {
        return begin;
    }

    public final int getEnd() {
        return end;
    }

    public final String getOrder() {
        return order;
    }

    public final int getTime() {
        return time;
    }

    @SerializedName("time")
    private int time;

    @SerializedName("depth")
    private int depth;

    @SerializedName("order")
    private String order;

    @SerializedName("begin")
    private int begin;

    @SerializedName("end")
    private int end;


}
