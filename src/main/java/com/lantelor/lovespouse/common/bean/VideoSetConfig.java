package com.lantelor.lovespouse.common.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Holds video-set state: whether one is set, whether setting is allowed and done today, two
 * prices, a nested ApiResult under "response" and two integer id lists. Unlike the response
 * classes here, it does not extend BaseResponse.
 */
public class VideoSetConfig {

    public final List<Integer> getSetIds() {
        return setIds;
    }

    public final int getMyHdPrice() {
        return myHdPrice;
    }

    public final ApiResult getResponse() {
        return response;
    }

    public final List<Integer> getVideoIds() {
        return videoIds;
    }

    public final int getVideoPrice() {
        return videoPrice;
    }

    public final boolean isCanSet() {
        return canSet;
    }

    public final boolean isTodaySet() {
        return todaySet;
    }

    public final boolean isVideoSet() {
        return videoSet;
    }

    @SerializedName("videoSet")
    private boolean videoSet;
    /**
     * "isCanSet" fills canSet and "todayIsSet" fills todaySet.
     */
    @SerializedName("isCanSet")
    private boolean canSet;
    @SerializedName("todayIsSet")
    private boolean todaySet;
    @SerializedName("myHdPrice")
    private int myHdPrice;
    @SerializedName("video_price")
    private int videoPrice;
    @SerializedName("response")
    private ApiResult response;

    /**
     * Two separate id lists: "videoList" fills videoIds and "list" fills setIds, and each is null
     * when its key is missing.
     */
    @SerializedName("videoList")
    private List<Integer> videoIds;
    @SerializedName("list")
    private List<Integer> setIds;

}
