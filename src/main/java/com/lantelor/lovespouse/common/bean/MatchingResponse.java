/*
 * Extends the common envelope with matching data: a list of talent profiles, video settings, a
 * matching flag, one talent user, income statistics and an orders list. The settings setter lets
 * code replace the parsed settings; orders is parsed but has no getter.
 */
package com.lantelor.lovespouse.common.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MatchingResponse extends BaseResponse {

    @SerializedName("list")
    private ArrayList<TalentProfile> list;

    /**
     * Bound to the setListBean key, so the Java name differs from the JSON name.
     */
    @SerializedName("setListBean")
    private VideoSetConfig settings;

    @SerializedName("isMatching")
    private boolean matching;

    @SerializedName("talentUser")
    private TalentProfile talentUser;

    @SerializedName("data")
    private IncomeStats data;

    @SerializedName("orders")
    private ArrayList<TalentProfile> orders;

    public final ArrayList<TalentProfile> getList(){
        return list;
    }

    public final boolean isMatching(){
        return matching;
    }

    public final IncomeStats getData(){
        return data;
    }

    public final VideoSetConfig getSettings(){
        return settings;
    }

    public final void setSettings(VideoSetConfig setting){
        settings = setting;
    }

    public final TalentProfile getTalentUser(){
        return talentUser;
    }



}
