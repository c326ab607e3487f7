/*
 * Models one device record decoded by Gson, covering owner and seller ids, display titles,
 * Bluetooth and wireless names, a feature-flag object and a list of classic-mode entries.
 * Instances come either from JSON or from the three-argument constructor, which fills only the
 * title, bar code and wireless name. The whichDevice field is set by running the static decodeXor
 * helper three times, and getType returns whatever that field holds after Gson has overwritten any
 * value present in the JSON.
 */
package com.lantelor.lovespouse.common.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Base64;
import java.util.List;

public class DeviceInfo implements Serializable {

    @SerializedName("Id")
    private int id;//设备ID
    @SerializedName("Userid")
    private int userId;//用户ID
    @SerializedName("SellerId")
    private int sellerId;//商家ID
    @SerializedName("FactoryId")
    private int factoryId;//厂家ID
    @SerializedName("CateId")
    private int cateId;//分类ID
    @SerializedName("DeviceTitle")
    private String deviceTitle;//设备名称
    @SerializedName("Title")
    private String title; //设备名称
    @SerializedName("imageId")
    private int imageId;
    @SerializedName("BarCode")
    private String barCode; //条形码
    @SerializedName("Qrcode")
    private String qrcode;//二维码
    @SerializedName("Pics")
    private String pics;//展示图片集合
    @SerializedName("BleName")
    private String bleName;//蓝牙BLE连接设备名
    @SerializedName("Wireless")
    private String wireless;//无线模块名
    @SerializedName("Status")
    private int status;//设备状态
    @SerializedName("CreateTime")
    private int createTime;//创建时间
    @SerializedName("UpdateTime")
    private int updateTime;
    @SerializedName("IsBlacklist")
    private int blacklist;   //是否为黑名单
    @SerializedName("ClassicId")
    private List<ClassicItem> classicIds;
    @SerializedName("GamePath")
    private String gamePath;//游戏路径
    @SerializedName("BroadcastPrefix")
    private String broadcastPrefix;//广播名前缀
    @SerializedName("which_device")
    private String whichDevice = decodeXor(decodeXor(decodeXor("")));
    @SerializedName("SB")
    private String sbCode;
    @SerializedName("ProductFuncs")
    private List<Object> productFuncs;
    @SerializedName("IsPrivateProtocol")
    private int privateProtocol;   //是否私有协议
    @SerializedName("Func")
    private String func; //功能集合
    @SerializedName("FuncObj")
    private FuncFlags funcObj; //功能集合

    public DeviceInfo() {
    }

    /**
     * Creates a device in code from a title, bar code and wireless name. imageId is set to a fixed
     * int constant, and every other field keeps its default: null, 0, or the whichDevice
     * initializer.
     */
    public DeviceInfo(final String title, final String barCode, final String wireless) {
        this.title = title;
        this.imageId = 2131623950;
        this.barCode = barCode;
        this.wireless = wireless;
    }

    /**
     * Base64-decodes the string, XORs every byte with the char 'o' (0x6F) and builds a String from
     * the result. For example, a decoded byte 0x0E becomes 0x0E ^ 0x6F = 0x61. Input that is not
     * valid Base64 makes the decoder throw IllegalArgumentException.
     */
    public static String decodeXor(String str) {
        final Base64.Decoder decoder = Base64.getDecoder();
        byte[] text = decoder.decode(str);
        for (int i = 0; i < text.length; i++) { // 逐个字节异或
            // The compound XOR narrows the int result back to byte without a cast, and it changes
            // the decoded array in place.
            text[i] ^= 'o';
        }
        // new String(byte[]) uses the platform default charset, so bytes that do not form valid
        // text in that charset become replacement characters.
        return new String(text);
    }

    /**
     * Returns the which_device field as stored; nothing here derives the type from the other
     * fields.
     */
    public final String getType() {
        return whichDevice;
    }

    public final String getBarCode() {
        return barCode;
    }

    public final String getBleName() {
        return bleName;
    }

    public final String getBroadcastPrefix() {
        return broadcastPrefix;
    }

    public final List<ClassicItem> getClassicIds() {
        return classicIds;
    }

    public final String getFunc() {
        return func;
    }

    public final String getGamePath() {
        return gamePath;
    }

    public final int getId() {
        return id;
    }

    public final int getPrivateProtocol() {
        return privateProtocol;
    }

    public final String getPics() {
        return pics;
    }

    public final int getUserId() {
        return userId;
    }

    /**
     * Returns the value bound to the JSON key SB.
     */
    public final String getDeviceCode() {
        return sbCode;
    }

    public final int getSellerId() {
        return sellerId;
    }

    public final String getTitle() {
        return title;
    }

    public final String getWireless() {
        return wireless;
    }

    public final void setTitle(String str) {
        this.title = str;
    }

    /**
     * Holds the per-feature booleans bound to the FuncObj key, each false unless the JSON sets it.
     * This class declares no accessors.
     */
    public static class FuncFlags implements Serializable {
        @SerializedName("shake")
        private boolean shake;    //摇动
        @SerializedName("heating")
        private boolean heating;  //加热
        @SerializedName("finger")
        private boolean finger;   //手指
        @SerializedName("intera")
        private boolean interactive; //互动
        @SerializedName("classic")
        private boolean classic;     //经典
        @SerializedName("music")
        private boolean music;       //音律
        @SerializedName("kegel")
        private boolean kegel;       //凯格尔
    }

    /**
     * One entry of the ClassicId list. Gson fills both id and name, but only id has a getter.
     */
    public static class ClassicItem implements Serializable {

        @SerializedName("Id")
        private int id;

        @SerializedName("Name")
        private String name;

        public final int getId() {
            return id;
        }
    }
}
