/*
 * Holds a user profile decoded by Gson, combining identity and contact data, search settings,
 * review states for the avatar, nickname, signature and videos, coin balances, card counts,
 * feature switches and pairing state. Almost every method is a read-only accessor over a field
 * bound to a JSON key through @SerializedName, and markComplete is the only method that changes
 * state. Many yes-or-no values arrive as ints or strings, and their getters return the raw value.
 * isMale, hasJbTag, hasCzTag and getLimitMessage derive their results from fields that other
 * accessors already expose, rather than from their own keys.
 */
package com.lantelor.lovespouse.common.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class UserProfile3 implements Serializable {
    /**
     * The id and userid keys fill two separate String fields, and getId and getUserId return each
     * of them unchanged.
     */
    @SerializedName("id")
    private String id;
    @SerializedName("avatar")
    private String avatar;
    @SerializedName("status")
    private int status;
    @SerializedName("userid")
    private String userId;
    @SerializedName("bottle")
    private DriftBottle bottle;//瓶子信息
    @SerializedName("bottlePrice")
    private int bottlePrice;   //瓶子价格
    @SerializedName("throwBottle")
    private int throwBottle;   //扔瓶子次数
    @SerializedName("fishingBottle")
    private int fishingBottle; //捞瓶子次数
    @SerializedName("remainTime")
    private int remainTime;    //剩余时间
    @SerializedName("groupid")
    private int groupId;
    @SerializedName("video")
    private String video;
    @SerializedName("videoPrice")
    private int videoPrice;
    @SerializedName("freeVideo")
    private boolean freeVideo;
    @SerializedName("freeAudio")
    private boolean freeAudio;
    @SerializedName("cards")
    private CardInfo2 cards;
    @SerializedName("canVideo")
    private boolean canVideo;
    @SerializedName("canTrtc")
    private boolean canTrtc;
    @SerializedName("rechargeCoin")
    private int rechargeCoin;
    @SerializedName("meFollowCount")
    private int meFollowCount;
    /**
     * Read by both isCoin() and hasJbTag(), so the two methods always return the same value.
     */
    @SerializedName("isCoin")
    private boolean coinFlag;
    @SerializedName("followType")
    private int followType;     //是否关注
    @SerializedName("followMeCount")
    private int followMeCount;  //被关注数量
    /**
     * Invisible and the IsSearchBy keys are capitalised and hold String values rather than
     * booleans. Gson matches key text exactly, so the annotation spelling decides whether these
     * fields get filled.
     */
    @SerializedName("Invisible")
    private String invisible;
    @SerializedName("type")
    private String type;
    @SerializedName("username")
    private String username;
    @SerializedName("sign")
    private String sign;
    @SerializedName("isComplete")
    private int complete;       //是否完善过资料
    @SerializedName("IsSearchByEmail")
    private String searchByEmail;
    @SerializedName("nickname")
    private String nickname;
    @SerializedName("isAnonymous")
    private int anonymous;      //是否已设置为匿名用户
    @SerializedName("IsSearchByIdnum")
    private String searchByIdnum;
    @SerializedName("is_anonymous")
    private int anonymousStatus;//匿名审核状态
    @SerializedName("IsSearchByNickname")
    private String searchByNickname;
    @SerializedName("birthday")
    private String birthday;
    @SerializedName("IsSearchByTel")
    private String searchByTel;
    /**
     * Kept as the raw string. isMale treats only "1" as male, so "0", "2", any other text or null
     * all read as not male.
     */
    @SerializedName("sex")
    private String sex;
    @SerializedName("isMember")
    private boolean member;
    @SerializedName("isHostMember")
    private boolean hostMember;
    @SerializedName("isDoNotDisturb")
    private boolean doNotDisturb;
    @SerializedName("idnum")
    private String idnum;
    @SerializedName("email")
    private String email;
    @SerializedName("tel")
    private String tel;         //绑定的手机号码
    @SerializedName("country")
    private String country;
    @SerializedName("height")
    private String height;      //身高
    @SerializedName("weight")
    private String weight;      //体重
    @SerializedName("star")
    private String star;
    /**
     * age is an int and ageGroup is a String, and both are taken from the JSON as they are.
     * Nothing here computes one from the other.
     */
    @SerializedName("age")
    private int age;
    @SerializedName("ageGroup")
    private String ageGroup;
    /**
     * getSessionId returns this value as received, and this class never checks or changes it.
     */
    @SerializedName("sessionid")
    private String sessionId;
    @SerializedName("realname")
    private String realname;
    @SerializedName("amount")
    private int amount;         //账户余额
    @SerializedName("isTalent")
    private boolean isTalent;
    /**
     * Read by both isRecharge() and hasCzTag(), so the two always agree.
     */
    @SerializedName("isRecharge")
    private boolean isRecharge; //是否充值过
    @SerializedName("goldCoin")
    private int goldCoin;
    @SerializedName("giftCoin")
    private int giftCoin;
    @SerializedName("countryCard")
    private int countryCard;
    @SerializedName("countryFilterCard")
    private int countryFilterCard;

    /**
     * Bound to the literal key isNewFshing. Changing the annotation text would stop Gson from
     * filling this field.
     */
    @SerializedName("isNewFshing")
    private boolean newFishing;
    @SerializedName("isNewReg")
    private boolean newReg;     //是否新注册
    @SerializedName("imgs")
    private String imgs;
    @SerializedName("imgs_status")
    private int imgsStatus;
    @SerializedName("evaluate")
    private ArrayList<Evaluation> evaluate;
    /**
     * getLimitMessage also returns this field, so the chat-limit hint and this prompt text are the
     * same string.
     */
    @SerializedName("message")
    private String message;     //提示文本
    @SerializedName("avatar_status")
    private int avatarStatus;   //头像审核状态
    @SerializedName("nickname_status")
    private int nicknameStatus; //昵称审核状态
    @SerializedName("sign_status")
    private int signStatus;     //个性签名审核状态
    @SerializedName("lastAvatarTime")
    private int lastAvatarTime; //头像最后一次审核的时间
    @SerializedName("lastNicknameTime")
    private int lastNicknameTime;//昵称最后一次审核的时间
    @SerializedName("lastSignTime")
    private int lastSignTime;   //签名最后一次审核的时间
    @SerializedName("video_status")
    private int videoStatus;    //视频审核状态

    /**
     * cover_video and coverVideo are two distinct keys. The first fills coverVideoPath and the
     * second fills coverVideo, each with its own getter.
     */
    @SerializedName("cover_video")
    private String coverVideoPath;
    @SerializedName("cover_video_status")
    private int coverVideoStatus;    //视频封面审核状态
    @SerializedName("coverVideo")
    private String coverVideo;      //视频封面地址

    /**
     * Bound to the lowercase key isnew as a String.
     */
    @SerializedName("isnew")
    private String newFlag;         //是否新用户
    @SerializedName("issearch")
    private String searchable;
    @SerializedName("unlockCard")
    private int unlockCard;
    @SerializedName("isSet")
    private int isSet;
    @SerializedName("isHdActPop")
    private int hdActPop;
    @SerializedName("img_frame")
    private int imgFrame;
    @SerializedName("response")
    private ResponseHeader response;
    @SerializedName("isRecommend")
    private int recommend;          //是否推荐
    /**
     * imgs arrives as one string while imgArr is a list of strings. getImgs and getImgArr return
     * each as received, and nothing here splits or joins them.
     */
    @SerializedName("imgArr")
    private ArrayList<String> imgArr;
    /**
     * The enable flags are ints rather than booleans, and their getters return the raw number for
     * callers to interpret.
     */
    @SerializedName("enableAd")
    private int enableAd;     //是否启用广告
    @SerializedName("enableInteractive")
    private int enableInteractive;     //是否启用互动功能
    @SerializedName("enableCommunity")
    private int enableCommunity;     //是否启用圈子功能
    @SerializedName("enableWorld")
    private int enableWorld;
    @SerializedName("enableTask")
    private int enableTask;     //是否启用任务功能
    @SerializedName("enableEvaluation")
    private int enableEvaluation;     //是否启用评测功能
    @SerializedName("interactivePrice")
    private int interactivePrice;     //互动单价
    /**
     * advertSet and advertSetBanner come from separate keys and are read through separate getters.
     */
    @SerializedName("advertSet")
    private int advertSet;  //广告页状态
    @SerializedName("advertSetBanner")
    private int advertSetBanner;  //广告页状态

    public final ArrayList<String> getImgArr() {
        return imgArr;
    }

    public final String getImgs() {
        return imgs;
    }

    public final int getImgsStatus() {
        return imgsStatus;
    }

    public final int getInteractivePrice() {
        return interactivePrice;
    }

    public final int getAnonymous() {
        return anonymous;
    }

    public final int getComplete() {
        return complete;
    }

    public final int getRecommend() {
        return recommend;
    }

    public final String getSearchByEmail() {
        return searchByEmail;
    }

    public final String getSearchByIdnum() {
        return searchByIdnum;
    }

    public final int getIsSet() {
        return isSet;
    }

    public final int getAnonymousStatus() {
        return anonymousStatus;
    }

    public final int getMeFollowCount() {
        return meFollowCount;
    }

    public final String getNickname() {
        return nickname;
    }

    public final int getNicknameStatus() {
        return nicknameStatus;
    }

    public final String getSessionId() {
        return sessionId;
    }

    public final String getSex() {
        return sex;
    }

    public final String getSign() {
        return sign;
    }

    public final int getSignStatus() {
        return signStatus;
    }

    public final String getStar() {
        return star;
    }

    public final int getStatus() {
        return status;
    }

    /**
     * Declared among the accessors. Gson binds fields by their annotation wherever they sit in the
     * class.
     */
    @SerializedName("level")
    private int level;

    public final int getLevel() {
        return level;
    }

    public final int getUnlockCard() {
        return unlockCard;
    }

    public final String getUserId() {
        return userId;
    }

    public final String getVideo() {
        return video;
    }

    public final int getVideoPrice() {
        return videoPrice;
    }

    public final int getVideoStatus() {
        return videoStatus;
    }

    public final String getWeight() {
        return weight;
    }


    public final int getAdvertSet() {
        return advertSet;
    }

    public final boolean isCanTrtc() {
        return canTrtc;
    }

    public final int getAdvertSetBanner() {
        return advertSetBanner;
    }

    public final boolean isCanVideo() {
        return canVideo;
    }

    public final int getAge() {
        return age;
    }

    public final boolean isCoin() {
        return coinFlag;
    }

    public final String getAgeGroup() {
        return ageGroup;
    }

    public final boolean isFreeAudio() {
        return freeAudio;
    }

    public final String getAvatar() {
        return avatar;
    }

    public final boolean isFreeVideo() {
        return freeVideo;
    }

    public final int getAvatarStatus() {
        return avatarStatus;
    }

    public final boolean isNewFishing() {
        return newFishing;
    }

    public final String getBirthday() {
        return birthday;
    }

    public final boolean isRecharge() {
        return isRecharge;
    }

    public final DriftBottle getBottle() {
        return bottle;
    }

    public final boolean isTalent() {
        return isTalent;
    }

    /**
     * "1".equals(sex) returns false for a null sex instead of throwing. For example, sex "1" gives
     * true and "2" gives false.
     */
    public final boolean isMale() {
        return "1".equals(sex);
    }

    public final boolean isMember() {
        return member;
    }

    public final boolean isHostMember() {
        return hostMember;
    }

    public final boolean isDoNotDisturb() {
        return doNotDisturb;
    }

    @SerializedName("cardPrice")
    private CardPrice cardPrice;

    public final CardPrice getCardPrice() {
        return cardPrice;
    }

    public final CardInfo2 getCards() {
        return cards;
    }

    /**
     * Sets complete to 1 on this object only, so getComplete then returns 1. Calling it again
     * leaves the value at 1.
     */
    public final void markComplete() {
        this.complete = 1;
    }

    public final String getCountry() {
        return country;
    }

    public final int getCountryCard() {
        return countryCard;
    }

    public final int getCountryFilterCard() {
        return countryFilterCard;
    }

    public final String getCoverVideo() {
        return coverVideo;
    }

    public final String getCoverVideoPath() {
        return coverVideoPath;
    }

    public final int getCoverVideoStatus() {
        return coverVideoStatus;
    }

    public final int getEnableCommunity() {
        return enableCommunity;
    }

    public final int getEnableEvaluation() {
        return enableEvaluation;
    }

    public final int getEnableInteractive() {
        return enableInteractive;
    }

    public final int getEnableWorld() {
        return enableWorld;
    }

    public final int getFollowMeCount() {
        return followMeCount;
    }

    public final int getFollowType() {
        return followType;
    }

    public final int getGoldCoin() {
        return goldCoin;
    }

    public final int getGroupId() {
        return groupId;
    }

    public final String getHeight() {
        return height;
    }

    public final String getId() {
        return id;
    }

    public final String getIdnum() {
        return idnum;
    }

    /**
     * pairStatus and sexLockState are raw ints from the JSON with plain getters.
     */
    @SerializedName("pairStatus")
    private int pairStatus;
    @SerializedName("sexLockState")
    private int sexLockState;

    public final int getPairStatus() {
        return pairStatus;
    }

    public final int getSexLockState() {
        return sexLockState;
    }

    /**
     * userType, limitCode, nameState and highlight each come from their own JSON key, unlike the
     * tag helpers below that reuse fields declared earlier.
     */
    @SerializedName("userType")
    private int userType;
    @SerializedName("limitCode")
    private int limitCode;
    @SerializedName("nameState")
    private int nameState;
    @SerializedName("highlight")
    private boolean highlight;

    public final int getUserType() {
        return userType;
    }

    /** The hint text of the chat limit is the message field. */
    public final String getLimitMessage() {
        return message;
    }

    public final int getLimitCode() {
        return limitCode;
    }

    public final int getNameState() {
        return nameState;
    }

    /** 金币 tag: the isCoin flag. */
    public final boolean hasJbTag() {
        return coinFlag;
    }

    /** 充值 tag: the isRecharge flag. */
    public final boolean hasCzTag() {
        return isRecharge;
    }

    /**
     * Unlike hasJbTag and hasCzTag, this reads the dedicated highlight key.
     */
    public final boolean hasHighlightTag() {
        return highlight;
    }
}
