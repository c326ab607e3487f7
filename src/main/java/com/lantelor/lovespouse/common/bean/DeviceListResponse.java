/*
 * Extends BaseResponse with the list key decoded into Device entries; getDevices returns null when
 * the reply has no list.
 */
package com.lantelor.lovespouse.common.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DeviceListResponse extends BaseResponse {
    @SerializedName("list") private ArrayList<Device> devices;

    public final ArrayList<Device> getDevices() {
        return this.devices;
    }
}
