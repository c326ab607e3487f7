/*
 * Holds the app-wide configuration that Gson fills from one JSON object, with each field bound to
 * the key in its @SerializedName and nested static types for sub-objects such as plot entries,
 * popups, notices and recharge options. A key missing from the JSON leaves the Java default: false
 * for booleans, 0 for ints and null for references, so callers must null-check every nested object
 * and list. Getters return the stored objects themselves, not copies. Three visibility checks ask
 * PrefsHelper first and fall back to the server flag only when it reports false.
 */
package com.lantelor.lovespouse.common.bean;

import com.google.gson.annotations.SerializedName;
import com.lantelor.lovespouse.common.utils.PrefsHelper;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Implements Serializable so a parsed config can go through Java serialization, which also writes
 * each non-transient field's object; that is why the nested types below implement Serializable
 * too.
 */
public class AppConfig implements Serializable {
    /**
     * Read only through isAuditVisible, which can answer true without looking at this value.
     */
    @SerializedName("isAuditVersion")
    private boolean auditVersion;
    @SerializedName("isShowIcon")
    private boolean showIcon;
    @SerializedName("isRedVersion")
    private boolean redVersion;
    @SerializedName("isShowStandaloneMode")
    private boolean showStandaloneMode;
    @SerializedName("isShowTaskIcon")
    private boolean showTaskIcon;

    /**
     * Bound to the short key "shw". The field can be renamed freely, but the annotation string
     * must match the server key exactly, case included.
     */
    @SerializedName("shw")
    private ShowInfo showInfo;
    @SerializedName("music")
    private ArrayList<String> music;
    @SerializedName("ai")
    private UserProfile aiInfo;
    @SerializedName("ad")
    private AdConfig adConfig;
    @SerializedName("ylPop")
    private PopupInfo popup;

    @SerializedName("hdpopImg")
    private String hdPopImage;
    /**
     * This field and the next three share PlotEntry for four separate keys, so each entry point
     * has its own show, share, image and description values.
     */
    @SerializedName("plot")
    private PlotEntry plotEntry;
    @SerializedName("videoPlot")
    private PlotEntry videoPlotEntry;
    @SerializedName("scene")
    private PlotEntry sceneEntry;
    @SerializedName("explore")
    private PlotEntry exploreEntry;
    @SerializedName("latestNotice")
    private String latestNotice;
    @SerializedName("noticeUrl")
    private String noticeUrl;
    @SerializedName("worldTopNotice")
    private NoticeInfo worldTopNotice;
    @SerializedName("indexH5")
    private IndexH5Info indexH5;
    @SerializedName("isChina")
    private boolean china;
    /**
     * The key reads like a flag but the value is held as an int, so the JSON must carry a number
     * here. The same holds for isCoinLb and isFirstRecharge.
     */
    @SerializedName("isShowLock")
    private int showLock;
    @SerializedName("isCoinLb")
    private int coinLb;
    @SerializedName("coinLbPopText")
    private String coinLbPopText;
    @SerializedName("isFirstRecharge")
    private int firstRecharge;
    @SerializedName("frequencyRed")
    private int frequencyRed;
    @SerializedName("moreRechargeOption")
    private RechargeOption moreRechargeOption;
    @SerializedName("diamondUrl")
    private String diamondUrl;
    @SerializedName("starApp")
    private StarAppInfo starApp;
    @SerializedName("isBindParent")
    private boolean bindParent;
    @SerializedName("isShowEvaluation")
    private boolean showEvaluation;
    @SerializedName("isShowCommunityIcon")
    private boolean showCommunityIcon;
    @SerializedName("isShowTalentIcon")
    private boolean showTalentIcon;

    public final boolean isShowTalentIcon() {
        return showTalentIcon;
    }

    public final boolean isShowStandaloneMode() {
        return showStandaloneMode;
    }

    public final UserProfile getAiInfo() {
        return aiInfo;
    }

    public final String getCoinLbPopText() {
        return coinLbPopText;
    }

    public final String getDiamondUrl() {
        return diamondUrl;
    }

    public final PlotEntry getExploreEntry() {
        return exploreEntry;
    }

    public final int getFrequencyRed() {
        return frequencyRed;
    }

    public final IndexH5Info getIndexH5() {
        return indexH5;
    }

    public final int getCoinLb() {
        return coinLb;
    }

    public final int getShowLock() {
        return showLock;
    }

    public final String getLatestNotice() {
        return latestNotice;
    }

    public final RechargeOption getMoreRechargeOption() {
        return moreRechargeOption;
    }

    /**
     * Returns the stored list itself, so adding to it or clearing it changes this config for every
     * holder. It is null when "music" was absent.
     */
    public final ArrayList<String> getMusic() {
        return music;
    }

    public final String getNoticeUrl() {
        return noticeUrl;
    }

    public final PlotEntry getPlotEntry() {
        return plotEntry;
    }

    public final PlotEntry getSceneEntry() {
        return sceneEntry;
    }

    public final ShowInfo getShowInfo() {
        return showInfo;
    }

    public final StarAppInfo getStarApp() {
        return starApp;
    }

    public final String getTalentApplyUrl() {
        return talentApplyUrl;
    }

    public final PlotEntry getVideoPlotEntry() {
        return videoPlotEntry;
    }

    public final NoticeInfo getWorldTopNotice() {
        return worldTopNotice;
    }

    public final PopupInfo getPopup() {
        return popup;
    }

    /**
     * Returns true as soon as PrefsHelper.checkAndGetFlag reports true; the server's
     * isAuditVersion decides only when that call reports false. For example, helper false with
     * server true gives true, and helper false with server false gives false.
     */
    public final boolean isAuditVisible() {
        if (PrefsHelper.checkAndGetFlag()) {
            return true;
        }
        return auditVersion;
    }

    public final boolean isBindParent() {
        return bindParent;
    }

    public final boolean isRedVersion() {
        return redVersion;
    }

    /**
     * Calls PrefsHelper.checkAndGetFlag and, when that is true, returns the result of a second
     * call to it rather than a constant. When the first call is false, the server's
     * isShowCommunityIcon value is returned.
     */
    public final boolean isCommunityIconVisible() {
        if (PrefsHelper.checkAndGetFlag()) {
            return PrefsHelper.checkAndGetFlag();
        }
        return showCommunityIcon;
    }

    public final boolean isShowEvaluation() {
        return showEvaluation;
    }

    /**
     * Follows the same two-call pattern as isCommunityIconVisible and falls back to the server's
     * isShowIcon when the first helper call returns false.
     */
    public final boolean isIconVisible() {
        if (PrefsHelper.checkAndGetFlag()) {
            return PrefsHelper.checkAndGetFlag();
        }
        return showIcon;
    }

    /**
     * Declared after the methods. Gson binds fields by annotation, not by position, so this field
     * is filled like the others and read through getTalentApplyUrl.
     */
    @SerializedName("talentApplyUrl")
    private String talentApplyUrl;


    /**
     * Home H5 entry: a show flag, the target URL and the value read from "lb_banner".
     */
    public static class IndexH5Info implements Serializable {
        @SerializedName("isShow")
        private boolean show;
        @SerializedName("icon")
        private String icon;
        @SerializedName("url")
        private String url;
        @SerializedName("lb_banner")
        private String lbBanner;

        public final String getLbBanner() {
            return lbBanner;
        }

        public final String getUrl() {
            return url;
        }

        public final boolean isShow() {
            return show;
        }
    }

    /**
     * Text for the top notice plus where it leads. toType is kept as a raw string, and callers
     * interpret it.
     */
    public static class NoticeInfo implements Serializable {
        @SerializedName("highlightText")
        private String highlightText;
        @SerializedName("noticeText")
        private String noticeText;
        @SerializedName("toType")
        private String toType;
        @SerializedName("toUrl")
        private String toUrl;

        public final String getHighlightText() {
            return highlightText;
        }

        public final String getNoticeText() {
            return noticeText;
        }

        public final String getToType() {
            return toType;
        }

        public final String getToUrl() {
            return toUrl;
        }
    }

    /**
     * Shared shape for the plot, video plot, scene and explore entries: a show flag, a share flag,
     * an entry image and a description.
     */
    public static class PlotEntry implements Serializable {
        @SerializedName("isShow")
        private boolean show;
        @SerializedName("isShowShare")
        private boolean showShare;
        @SerializedName("entryImg")
        private String entryImage;
        @SerializedName("desc")
        private String desc;

        public final String getDesc() {
            return desc;
        }

        public final String getEntryImage() {
            return entryImage;
        }

        public final boolean isShow() {
            return show;
        }

        public final boolean isShowShare() {
            return showShare;
        }
    }

    /**
     * Show flag plus URL for the extra recharge option. Inside the object, a missing key leaves
     * false or null.
     */
    public static class RechargeOption implements Serializable {
        @SerializedName("isShow")
        private boolean show;
        @SerializedName("url")
        private String url;

        public final String getUrl() {
            return url;
        }

        public final boolean isShow() {
            return show;
        }
    }

    /**
     * Ad identifiers per placement, each a plain string. The community and bind-device placements
     * have separate keys with an Ios suffix.
     */
    public static class AdConfig implements Serializable {
        @SerializedName("musicAdId")
        private String musicAdId;
        @SerializedName("shakeAdId")
        private String shakeAdId;
        @SerializedName("communityAdId")
        private String communityAdId;
        @SerializedName("communityAdIdIos")
        private String communityAdIdIos;
        @SerializedName("bindDeviceAdId")
        private String bindDeviceAdId;
        @SerializedName("bindDeviceAdIdIos")
        private String bindDeviceAdIdIos;
    }

    /**
     * Label list and H5 address read from the "shw" object. getLabels returns the stored list, not
     * a copy.
     */
    public static class ShowInfo implements Serializable {
        @SerializedName("labels")
        private ArrayList<String> labels;
        @SerializedName("h5Url")
        private String h5Url;

        public final String getH5Url() {
            return h5Url;
        }

        public final ArrayList<String> getLabels() {
            return labels;
        }
    }

    /**
     * Popup content and an optional jump target. The JSON keys isShowJumpBotton and jumpBottonText
     * are spelled that way, so the annotations must keep that spelling even though the Java names
     * use Button.
     */
    public static class PopupInfo implements Serializable {
        @SerializedName("isShow")
        private boolean show;
        @SerializedName("title")
        private String title;
        @SerializedName("text")
        private String text;
        @SerializedName("jumpType")
        private int jumpType;
        @SerializedName("jumpUrl")
        private String jumpUrl;
        @SerializedName("isShowJumpBotton")
        private boolean showJumpButton;
        @SerializedName("jumpBottonText")
        private String jumpButtonText;

        public final String getJumpButtonText() {
            return jumpButtonText;
        }

        public final int getJumpType() {
            return jumpType;
        }

        public final String getJumpUrl() {
            return jumpUrl;
        }

        public final String getText() {
            return text;
        }

        public final String getTitle() {
            return title;
        }

        public final boolean isShow() {
            return show;
        }

        public final boolean isShowJumpButton() {
            return showJumpButton;
        }
    }

    /**
     * A single count, a list of counts and a page string, each returned as stored.
     */
    public static class StarAppInfo implements Serializable {
        @SerializedName("count")
        private int count;
        @SerializedName("countArr")
        private ArrayList<Integer> countArr;
        @SerializedName("page")
        private String page;

        public final int getCount() {
            return count;
        }

        public final ArrayList<Integer> getCountArr() {
            return countArr;
        }

        public final String getPage() {
            return page;
        }
    }
}
