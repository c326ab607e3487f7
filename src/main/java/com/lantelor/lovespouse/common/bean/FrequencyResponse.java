/*
 * Extends BaseResponse with frequency payloads: one Frequency under data, another under
 * frequency_info and a list under list, plus a canFrequency flag that has no getter. Each payload
 * stays null when the reply omits its key.
 */
package com.lantelor.lovespouse.common.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class FrequencyResponse extends BaseResponse {
    @SerializedName("data") private Frequency frequency;
    @SerializedName("frequency_info") private Frequency frequencyInfo;
    @SerializedName("list") private ArrayList<Frequency> frequencies;
    @SerializedName("canFrequency") private boolean canFrequency;

    public final Frequency getFrequency() {
        return this.frequency;
    }

    /**
     * The two setters let callers replace a decoded entry in place; neither one touches the list.
     */
    public final void setFrequency(Frequency frequency) {
        this.frequency = frequency;
    }

    public final Frequency getFrequencyInfo() {
        return this.frequencyInfo;
    }

    public final void setFrequencyInfo(Frequency frequencyInfo) {
        this.frequencyInfo = frequencyInfo;
    }

    public final ArrayList<Frequency> getFrequencies() {
        return this.frequencies;
    }
}
