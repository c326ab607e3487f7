/*
 * Describes one coin transaction parsed by Gson: amount, count, a pm value, type text, remark and
 * a creation time string. Every field except user id and type has a read-only getter.
 */
package com.lantelor.lovespouse.common.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CoinRecord implements Serializable {

    public final int getAmount() {
        return amount;
    }

    public final String getCreateTime() {
        return createTime;
    }

    public final int getRecordId() {
        return recordId;
    }

    public final int getNum() { return num; }

    public final int getPlusMinus() {
        return plusMinus;
    }

    public final String getRemark(){
        return remark;
    }

    public final String getTypeText(){
        return typeText;
    }

    @SerializedName("id")
    private int recordId;

    @SerializedName("amount")
    private int amount;

    @SerializedName("userId")
    private int userId;

    @SerializedName("type")
    private int type;

    /**
     * Gson maps the short JSON key pm here; the value stays an int, and this class attaches no
     * meaning to particular numbers.
     */
    @SerializedName("pm")
    private int plusMinus;

    /**
     * Kept as the raw JSON string, unlike the numeric timestamps in several sibling beans.
     */
    @SerializedName("createTime")
    private String createTime;

    @SerializedName("num")
    private int num;

    @SerializedName("typeText")
    private String typeText;

    @SerializedName("remark")
    private String remark;
}
