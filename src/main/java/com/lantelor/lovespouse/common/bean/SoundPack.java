/*
 * Models a sound pack as Gson reads it: id, name, beta and gold coin amounts and a bought flag,
 * plus a list of SoundEntry items that each hold their own SoundClip voices. The bought flag is an
 * int that markBought sets to 1 locally.
 */
package com.lantelor.lovespouse.common.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SoundPack implements Serializable {


    public final int getBetaCoin() {
        return betaCoin;
    }

    public final List<SoundEntry> getItems() {
        return items;
    }

    public final int getGoldCoin() {
        return goldCoin;
    }

    public final int getId() {
        return id;
    }

    /**
     * Returns the raw "is_buy" int, not a boolean.
     */
    public final int isBought() {
        return buyFlag;
    }

    public final String getName() {
        return name;
    }

    /**
     * Sets the flag in memory only. For example, a pack parsed with is_buy 0 reads 1 from isBought
     * after this call, until it is parsed again.
     */
    public final void markBought(){
        buyFlag = 1;
    }

    @SerializedName("create_time")
    private long createTime;
    @SerializedName("update_time")
    private long updateTime;
    @SerializedName("beta_coin")
    private int betaCoin;
    @SerializedName("id")
    private int id;
    @SerializedName("gold_coin")
    private int goldCoin;
    @SerializedName("is_buy")
    private int buyFlag; // 是否购买
    @SerializedName("name")
    private String name;
    /**
     * Entries come from the "data" key as a List; the field is null when the key is missing.
     */
    @SerializedName("data")
    private List<SoundEntry> items;

    public static class SoundEntry implements Serializable {
        public final String getFrequency() {
            return frequency;
        }

        public final String getIcon() {
            return icon;
        }

        public final String getUrl() {
            return url;
        }

        public final ArrayList<SoundClip> getVoices() {
            return voices;
        }

        @SerializedName("ico")
        private String icon;
        @SerializedName("url")
        private String url;
        @SerializedName("voices")
        private ArrayList<SoundClip> voices;
        @SerializedName("frequency")
        private String frequency;
        @SerializedName("name")
        private String name;

        public final String getName() {
            return name;
        }

        /**
         * One playable clip: a type number, a name, a loop flag and a list of URLs.
         */
        public static class SoundClip implements Serializable {
            public final int getType() {
                return type;
            }

            public final ArrayList<String> getUrls() {
                return urls;
            }

            public final String getName() {
                return name;
            }

            public final boolean isLoop() {
                return loop;
            }

            @SerializedName("type")
            private int type;
            @SerializedName("name")
            private String name;
            /**
             * The key is the singular "url" but the field is a list, so the JSON must hold an
             * array here, unlike SoundEntry's single-string "url".
             */
            @SerializedName("url")
            private ArrayList<String> urls;
            @SerializedName("isLoop")
            private boolean loop; // 是否循环播放
        }
    }


}
