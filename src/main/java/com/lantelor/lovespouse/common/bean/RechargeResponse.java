/*
 * Extends BaseResponse with the package list, a googleNotify string, a first-recharge flag and an
 * order number. googleNotify can be replaced through its setter, and orderNo is a public field
 * that callers read and write directly.
 */
package com.lantelor.lovespouse.common.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class RechargeResponse extends BaseResponse {
    @SerializedName("packages") private ArrayList<RechargePackage> packages;
    @SerializedName("googleNotify") private String googleNotify;
    @SerializedName("is_first") private boolean isFirst;

    public final boolean isFirst() {
        return this.isFirst;
    }

    public final ArrayList<RechargePackage> getPackages() {
        return this.packages;
    }

    public final String getGoogleNotify() {
        return this.googleNotify;
    }

    public final void setGoogleNotify(String googleNotify) {
        this.googleNotify = googleNotify;
    }

    /**
     * orderNo stays null until a reply that carries the orderNo key is decoded.
     */
    @SerializedName("orderNo") public String orderNo;
}
