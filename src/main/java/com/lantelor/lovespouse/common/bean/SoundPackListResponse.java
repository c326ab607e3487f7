/*
 * Adds a pack list under "list", a single pack under "data" and a public meta field to
 * BaseResponse.
 */
package com.lantelor.lovespouse.common.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SoundPackListResponse extends BaseResponse {

    public final ArrayList<SoundPack> getPacks() {
        return packs;
    }

    @SerializedName("list")
    private ArrayList<SoundPack> packs;
    @SerializedName("data")
    private SoundPack pack;
    public BetaInfo meta;
}
