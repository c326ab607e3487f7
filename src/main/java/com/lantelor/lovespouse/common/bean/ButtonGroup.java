/*
 * Carries a named group of ControlButton entries that Gson decodes from capitalised JSON keys such
 * as Buttons, Id and Name. getButtons and setButtons pass the same list reference in and out, so
 * changes a caller makes to that list change the group. buttons stays null when the JSON has no
 * Buttons key.
 */
package com.lantelor.lovespouse.common.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ButtonGroup implements Serializable {
    @SerializedName("Buttons")
    private ArrayList<ControlButton> buttons;
    @SerializedName("Id")
    private int id;
    @SerializedName("Name")
    private String name;
    @SerializedName("Special")
    private int special;

    public final ArrayList<ControlButton> getButtons() {
        return this.buttons;
    }

    public final String getName() {
        return this.name;
    }

    public final int getSpecial() {
        return this.special;
    }

    public final void setButtons(ArrayList<ControlButton> arrayList) {
        this.buttons = arrayList;
    }

    public final void setName(String str) {
        this.name = str;
    }
}
