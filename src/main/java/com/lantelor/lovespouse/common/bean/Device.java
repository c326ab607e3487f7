/*
 * Models one device entry decoded by Gson, together with a nested scene block of type Address that
 * holds a zip, two URLs and two string tables. DeviceListResponse exposes a list of these. Numeric
 * flags such as shell, status and is_buy are ints, so callers compare their values.
 */
package com.lantelor.lovespouse.common.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Device implements Serializable {
    @SerializedName("id") private int id;
    @SerializedName("title") private String title;
    @SerializedName("thumb_img") private String thumbImg;
    @SerializedName("shell") private int shell;
    @SerializedName("device_name") private String deviceName;
    @SerializedName("bar_codes") private String barCodes;
    @SerializedName("status") private int status;
    @SerializedName("seller_id") private int sellerId;
    @SerializedName("create_time") private int createTime;
    @SerializedName("is_buy") private int isBuy;
    @SerializedName("scene") private Device.Address scene;

    public final int getId() {
        return this.id;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getThumbImg() {
        return this.thumbImg;
    }

    public final int getShell() {
        return this.shell;
    }

    public final int getIsBuy() {
        return this.isBuy;
    }

    /**
     * This field is declared after the getters but still decodes from its type key; field order
     * has no effect on Gson decoding.
     */
    @SerializedName("type") private int type;

    public final int getType() {
        return this.type;
    }

    public final Device.Address getScene() {
        return this.scene;
    }

    /**
     * Holds the scene object; each of its fields maps from its own JSON key and stays null when
     * that key is absent.
     */
    public static class Address implements Serializable {
        @SerializedName("zip") private String zip;
        @SerializedName("url") private String url;
        @SerializedName("url2") private String url2;
        /**
         * room and office are lists of rows, each row a list of strings, decoded from JSON arrays
         * of arrays such as [["a","b"],["c"]].
         */
        @SerializedName("room") private List<List<String>> room;
        @SerializedName("office") private List<List<String>> office;

        public final String getZip() {
            return this.zip;
        }

        public final String getUrl() {
            return this.url;
        }

        public final String getUrl2() {
            return this.url2;
        }

        public final List<List<String>> getRoom() {
            return this.room;
        }

        public final List<List<String>> getOffice() {
            return this.office;
        }
    }
}
