/*
 * Extends BaseResponse with a device query payload: a list of DeviceInfo, a single DeviceInfo
 * under data, and an AdBanner. Each of these is null when its key is missing from the JSON.
 */
package com.lantelor.lovespouse.common.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DeviceListResponse2 extends BaseResponse {
    @SerializedName("deviceList")
    private ArrayList<DeviceInfo> deviceList;
    @SerializedName("data")
    private DeviceInfo data;
    @SerializedName("ad")
    private AdBanner ad;
    @SerializedName("frequencyCount")
    private int frequencyCount;
    @SerializedName("android_unit_id")
    private String androidUnitId;

    public final AdBanner getAd() {
        return ad;
    }

    public final DeviceInfo getData() {
        return data;
    }

    public final ArrayList<DeviceInfo> getDeviceList() {
        return deviceList;
    }
}
