/*
 * Carries one banner entry decoded by Gson, with the JSON keys given by each SerializedName. Flags
 * such as IsJump, IsDel and Status arrive as ints rather than booleans, so callers compare numeric
 * values. The title, creation time and details list are decoded but have no getter here.
 */
package com.lantelor.lovespouse.common.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class Banner2 implements Serializable {
    @SerializedName("Id") private int id;
    @SerializedName("Title") private String title;
    @SerializedName("Type") private int type;
    @SerializedName("Img") private String image;
    @SerializedName("IsJump") private int isJump;
    @SerializedName("Link") private String link;
    @SerializedName("ShowTime") private int showTime;
    /**
     * CreateTime is held as an int, so a JSON number beyond the int range fails to decode.
     */
    @SerializedName("CreateTime") private int createTime;
    @SerializedName("IsDel") private int isDel;
    @SerializedName("Details") private ArrayList<String> details;
    @SerializedName("Status") private int status;

    public final int getStatus() {
        return this.status;
    }

    public final int getId() {
        return this.id;
    }

    public final int getType() {
        return this.type;
    }

    public final String getImage() {
        return this.image;
    }

    public final int getIsJump() {
        return this.isJump;
    }

    public final String getLink() {
        return this.link;
    }

    public final int getShowTime() {
        return this.showTime;
    }

    public final int getIsDel() {
        return this.isDel;
    }
}
