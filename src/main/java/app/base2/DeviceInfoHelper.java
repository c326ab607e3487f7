/*
 * Holds the string keys that screens use for broadcasts, extras and settings, plus localized
 * strings read from resources when the class loads. It also builds the parameter text sent with
 * server pages and with share or feedback messages. buildDeviceInfo is the core: it joins app
 * info, saved registration text, saved id, language, version, brand plus model and a barcode, each
 * after a separator from decodeXorBase64. The other builders prepend resource text and pick one of
 * two prefixes by a saved boolean that defaults to false. Loading the class calls
 * MyApplication.instance.getString, so the application instance must already exist.
 */
package app.base2;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.lantelor.lovespouse.base.MyApplication;
import com.lantelor.lovespouse.common.bean.DeviceInfo;
import com.lantelor.lovespouse.common.utils.AppIdentity;
import com.lantelor.lovespouse.common.utils.AppUtils;
import com.lantelor.lovespouse.common.utils.UserUtils;

import java.util.Base64;

/**
 * 资源字符串常量与设备信息文本拼接工具类
 */
public final class DeviceInfoHelper {
    // Broadcast actions, message types, setting keys and BLE ids that the screens share; each holds its
    // own name, or the value of the signalling mode or broadcast it stands for, so a sender and its
    // receivers meet.
    public static final String ACTION_CALL = "ACTION_CALL";
    /**
     * Several constants share one value: ACTION_SIGNAL, CONNECT_STATE and bleStateAction share
     * ACTION_CONNECT_STATE; dataAction, progressAction and textString14 share
     * ACTION_VALUE_CHANGED; ACTION_INTENSITY, shakeCommand and textMessageType share
     * MODE_STRENGTH; ACTION_RAW_COMMAND and codeMessageType share MODE_PATTERN. A receiver
     * matching one name therefore also matches the others.
     */
    public static final String ACTION_CHAT = BroadcastConstants.MODE_MESSAGE;
    public static final String ACTION_CONFIG_UPDATED = "ACTION_CONFIG_UPDATED";
    public static final String ACTION_CONTROL_MODE = "ACTION_CONTROL_MODE";
    public static final String ACTION_CONVERSATION_DELETED = "ACTION_CONVERSATION_DELETED";
    public static final String ACTION_DEVICE_BOUND = "ACTION_DEVICE_BOUND";
    public static final String ACTION_DEVICE_CONNECTED = BroadcastConstants.MODE_SYNC;
    public static final String ACTION_EXIT_ROOM = BroadcastConstants.MODE_HANG_UP;
    public static final String ACTION_GIFT_EFFECT = BroadcastConstants.MODE_MESSAGE_ONCE;
    public static final String ACTION_INTENSITY = BroadcastConstants.MODE_STRENGTH;
    public static final String ACTION_INVITE_ACCEPTED = BroadcastConstants.MODE_ACCEPT;
    public static final String ACTION_INVITE_CLOSED = BroadcastConstants.MODE_TIMEOUT;
    public static final String ACTION_INVITE_DECLINED = BroadcastConstants.MODE_REJECT;
    public static final String ACTION_JOIN_STATE = "ACTION_JOIN_STATE";
    public static final String ACTION_KEY_COMMAND = BroadcastConstants.MODE_CONTROL;
    public static final String ACTION_KEY_MODE = "ACTION_KEY_MODE";
    public static final String ACTION_MODE_NOTICE = "ACTION_MODE_NOTICE";
    public static final String ACTION_RAW_COMMAND = BroadcastConstants.MODE_PATTERN;
    public static final String ACTION_REFRESH = "ACTION_REFRESH";
    public static final String ACTION_REFRESH_CHAT_LIST = "ACTION_REFRESH_CHAT_LIST";
    public static final String ACTION_SIGNAL = Constants.ACTION_CONNECT_STATE;
    public static final String ACTION_SLIDE_VALUE = "ACTION_SLIDE_VALUE";
    public static final String BROADCAST_ACTION = "BROADCAST_ACTION";
    public static final String COMMAND_CHANNEL = "COMMAND_CHANNEL";
    public static final String CONNECT_STATE = Constants.ACTION_CONNECT_STATE;
    public static final String CONTROL_UUID = "CONTROL_UUID";
    public static final String DEFAULT_MODE = "DEFAULT_MODE";
    public static final String FUNC_MUSIC = "FUNC_MUSIC";
    public static final String FUNC_PATTERN = "FUNC_PATTERN";
    public static final String HEATING_TARGET = "HEATING_TARGET";
    public static final String INVITE_CANCEL = BroadcastConstants.MODE_CANCEL;
    public static final String KEY_IN_INTERACTIVE = "KEY_IN_INTERACTIVE";
    public static final String MODE_CLASSIC = "MODE_CLASSIC";
    public static final String MODE_CUSTOMIZE = "MODE_CUSTOMIZE";
    public static final String MODE_DELIMIT = "MODE_DELIMIT";
    public static final String MODE_EXERCISE = "MODE_EXERCISE";
    public static final String MODE_HD = "MODE_HD";
    public static final String MODE_MUSE = "MODE_MUSE";
    public static final String MODE_MUSICAL = "MODE_MUSICAL";
    public static final String MODE_REAL_TIME_DYNAMIC = "MODE_REAL_TIME_DYNAMIC";
    public static final String MODE_SHAKE = "MODE_SHAKE";
    public static final String MODE_SOUND_INTERACTION = "MODE_SOUND_INTERACTION";
    public static final String MODE_VIDEO_INTERACTIVE = "MODE_VIDEO_INTERACTIVE";
    public static final String MODE_VIDEO_SHOCK = "MODE_VIDEO_SHOCK";
    public static final String MODE_VIDEO_SHOCK2 = "MODE_VIDEO_SHOCK2";
    public static final String MODE_WEB_VIEW = "MODE_WEB_VIEW";
    public static final String MODE_WEB_VIEW2 = "MODE_WEB_VIEW2";
    public static final String REFRESH_ACTION = "REFRESH_ACTION";
    public static final String REMOTE_SOURCE = "REMOTE_SOURCE";
    public static final String RESPONSE_TAG = "RESPONSE_TAG";
    public static final String SERVICE_UUID = "SERVICE_UUID";
    public static final String SLIDE_HIDDEN_TYPE = "SLIDE_HIDDEN_TYPE";
    public static final String SLIDE_VALUE_TYPE = "SLIDE_VALUE_TYPE";
    /**
     * Refers to levelAction, which is declared further down. Because levelAction is a constant
     * expression, the reference is folded at compile time, so VOLUME_ACTION equals "levelAction"
     * rather than null.
     */
    public static final String VOLUME_ACTION = DeviceInfoHelper.levelAction;
    public static final String WRITE_UUID = "WRITE_UUID";
    public static final String bleStateAction = Constants.ACTION_CONNECT_STATE;
    public static final String callTarget = "callTarget";
    public static final String capabilityKey = "capabilityKey";
    public static final String codeMessageType = BroadcastConstants.MODE_PATTERN;
    public static final String customMode = "customMode";
    public static final String dataAction = Constants.ACTION_VALUE_CHANGED;
    public static final String deviceInfo = "deviceInfo";
    public static final String funcKey = "funcKey";
    public static final String inviteTarget = "inviteTarget";
    public static final String levelAction = "levelAction";
    public static final String localName = "localName";
    public static final String productListAction = "productListAction";
    public static final String progressAction = Constants.ACTION_VALUE_CHANGED;
    public static final String refreshAction = "refreshAction";
    public static final String serviceUuid = "serviceUuid";
    public static final String shakeCommand = BroadcastConstants.MODE_STRENGTH;
    public static final String stopCommand = "stopCommand";
    public static final String textMessageType = BroadcastConstants.MODE_STRENGTH;
    public static final String timerCountAction = "timerCountAction";
    public static final String timerStopAction = "timerStopAction";
    public static final String textString03 = "textString03";
    public static final String textString04 = "textString04";
    public static final String textString05 = "textString05";
    public static final String textString09 = "textString09";
    public static final String textString10 = BroadcastConstants.MODE_REFRESH;
    public static final String textString11 = "textString11";
    public static final String textString13 = "textString13";
    public static final String textString14 = Constants.ACTION_VALUE_CHANGED;
    /**
     * textString16 to textString20 repeat the values of ACTION_INVITE_CLOSED,
     * ACTION_INVITE_ACCEPTED, INVITE_CANCEL, ACTION_INVITE_DECLINED and ACTION_EXIT_ROOM, so
     * either name matches in a sender or a receiver.
     */
    public static final String textString16 = BroadcastConstants.MODE_TIMEOUT;
    public static final String textString17 = BroadcastConstants.MODE_ACCEPT;
    public static final String textString18 = BroadcastConstants.MODE_CANCEL;
    public static final String textString19 = BroadcastConstants.MODE_REJECT;
    public static final String textString20 = BroadcastConstants.MODE_HANG_UP;
    public static final String textString23 = "textString23";
    public static final String textString24 = "textString24";
    public static final String textString25 = "textString25";
    public static final String textString26 = "textString26";
    public static final String textString28 = "textString28";
    public static final String textString32 = "textString32";
    public static final String textString33 = "textString33";
    public static final String textString34 = "textString34";
    public static final String textString35 = "textString35";
    public static final String textString36 = "textString36";
    public static final String textString37 = "textString37";
    public static final String textString38 = "textString38";
    public static final String textString40 = "textString40";
    public static final String writeUuid = "writeUuid";
    public static final String HOST = ApiUrls.baseUrl;

    /** The query parameters every page of the server gets: app, user, language, version, device. */
    public static String getCommonParams() {
        // Passing null makes buildDeviceInfo take the barcode from the bound device, or the
        // fallback text when nothing is bound.
        return buildDeviceInfo(null);
    }

    /**
     * Appends the common parameter text directly to prefix with no separator of its own, so prefix
     * must already end where the parameters start.
     */
    public static String getUrlParam(String prefix) {
        return prefix + getCommonParams();
    }

    /**
     * Each of these is resolved once when the class is initialized, in declaration order, in the
     * application's locale at that moment; a later language change does not refresh them. If
     * MyApplication.instance is still null, initialization fails and the class cannot be used for
     * the rest of the process.
     */
    public static final String STRING_2131820658 = MyApplication.instance.getString(2131820658);
    public static final String STRING_2131820651 = MyApplication.instance.getString(2131820651);
    public static final String STRING_2131820657 = MyApplication.instance.getString(2131820657);
    public static final String STRING_2131820661 = MyApplication.instance.getString(2131820661);
    public static final String STRING_2131820662 = MyApplication.instance.getString(2131820662);
    public static final String STRING_2131820650 = MyApplication.instance.getString(2131820650);
    public static final String STRING_2131820655 = MyApplication.instance.getString(2131820655);
    public static final String STRING_2131820649 = MyApplication.instance.getString(2131820649);
    public static final String STRING_2131821117 = MyApplication.instance.getString(2131821117);
    public static final String STRING_2131822305 = MyApplication.instance.getString(2131822305);
    public static final String STRING_2131822199 = MyApplication.instance.getString(2131822199);
    public static final String STRING_2131821814 = MyApplication.instance.getString(2131821814);
    public static final String STRING_2131821138 = MyApplication.instance.getString(2131821138);
    public static final String STRING_2131822000 = MyApplication.instance.getString(2131822000);
    public static final String STRING_2131822314 = MyApplication.instance.getString(2131822314);
    public static final String STRING_2131820671 = MyApplication.instance.getString(2131820671);
    public static final String STRING_2131821090 = MyApplication.instance.getString(2131821090);
    public static final String STRING_2131820681 = MyApplication.instance.getString(2131820681);
    public static final String STRING_2131821844 = MyApplication.instance.getString(2131821844);
    public static final String STRING_2131820715 = MyApplication.instance.getString(2131820715);
    public static final String STRING_2131822166 = MyApplication.instance.getString(2131822166);
    public static final String STRING_2131820611 = MyApplication.instance.getString(2131820611);
    public static final String STRING_2131820756 = MyApplication.instance.getString(2131820756);
    public static final String STRING_2131822093 = MyApplication.instance.getString(2131822093);
    public static final String STRING_2131822077 = MyApplication.instance.getString(2131822077);
    public static final String STRING_2131820768 = MyApplication.instance.getString(2131820768);
    public static final String STRING_2131820769 = MyApplication.instance.getString(2131820769);
    public static final String STRING_2131820767 = MyApplication.instance.getString(2131820767);
    public static final String STRING_2131821058 = MyApplication.instance.getString(2131821058);
    public static final String STRING_2131822268 = MyApplication.instance.getString(2131822268);
    public static final String STRING_2131822273 = MyApplication.instance.getString(2131822273);
    public static final String STRING_2131822312 = MyApplication.instance.getString(2131822312);
    public static final String STRING_2131822311 = MyApplication.instance.getString(2131822311);
    public static final String STRING_2131822292 = MyApplication.instance.getString(2131822292);
    public static final String STRING_2131822291 = MyApplication.instance.getString(2131822291);
    public static final String STRING_2131820801 = MyApplication.instance.getString(2131820801);
    public static final String STRING_2131822210 = MyApplication.instance.getString(2131822210);
    public static final String STRING_2131820758 = MyApplication.instance.getString(2131820758);
    public static final String STRING_2131820808 = MyApplication.instance.getString(2131820808);
    public static final String STRING_2131822224 = MyApplication.instance.getString(2131822224);
    public static final String STRING_2131821034 = MyApplication.instance.getString(2131821034);
    public static final String STRING_2131822220 = MyApplication.instance.getString(2131822220);
    public static final String STRING_2131821734 = MyApplication.instance.getString(2131821734);
    public static final String STRING_2131821743 = MyApplication.instance.getString(2131821743);
    public static final String STRING_2131821137 = MyApplication.instance.getString(2131821137);
    public static final String STRING_2131822299 = MyApplication.instance.getString(2131822299);
    public static final String STRING_2131821738 = MyApplication.instance.getString(2131821738);
    public static final String STRING_2131821736 = MyApplication.instance.getString(2131821736);
    public static final String STRING_2131821742 = MyApplication.instance.getString(2131821742);
    public static final String STRING_2131821744 = MyApplication.instance.getString(2131821744);
    public static final String STRING_2131821745 = MyApplication.instance.getString(2131821745);
    public static final String STRING_2131821746 = MyApplication.instance.getString(2131821746);
    public static final String STRING_2131821740 = MyApplication.instance.getString(2131821740);
    public static final String STRING_2131821735 = MyApplication.instance.getString(2131821735);
    public static final String STRING_2131821737 = MyApplication.instance.getString(2131821737);
    public static final String STRING_2131821741 = MyApplication.instance.getString(2131821741);
    public static final String STRING_2131821747 = MyApplication.instance.getString(2131821747);
    public static final String STRING_2131821739 = MyApplication.instance.getString(2131821739);

    /**
     * Base64 解码后逐字节与 0x6F 异或
     */
    public static String decodeXorBase64(String s) {
        // Decodes standard Base64 (illegal characters throw IllegalArgumentException) and XORs
        // every byte with 0x6F, so 0x41 becomes 0x2E; it then builds a String in the platform
        // default charset. XOR with the same mask undoes itself, so the callers' three nested
        // calls peel three layers, and each layer must decode to valid Base64.
        byte[] bytes = Base64.getDecoder().decode(s);
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) (bytes[i] ^ 0x6F);
        }
        return new String(bytes);
    }

    public static String getVersionLabel(Context context) {
        // A missing setting reads as false, which selects the second resource id.
        boolean flag = UserUtils.getBoolean(decodeXorBase64(decodeXorBase64(decodeXorBase64(""))), false);
        return context.getResources().getString(flag ? 2131820586 : 2131820585);
    }

    public static String getTitleSuffix() {
        // The shared ending is appended after whichever of the two resource strings the flag
        // picks.
        String ending = MyApplication.instance.getString(2131820589);
        return UserUtils.getBoolean(decodeXorBase64(decodeXorBase64(decodeXorBase64(""))), false)
                ? (MyApplication.instance.getString(2131820588) + ending)
                : (MyApplication.instance.getString(2131820587) + ending);
    }

    public static String buildDeviceInfo(String barcode) {
        // Every value is read fresh on each call, so the text follows the current saved state and
        // bound device.
        String productId = UserUtils.getSavedId();
        String regCode = UserUtils.getSavedText();
        // Brand and model are joined by a decoded separator.
        String Model = Build.BRAND + decodeXorBase64(decodeXorBase64(decodeXorBase64(""))) + Build.MODEL;
        String version = AppIdentity.getVersionName();
        String language = MyApplication.language;
        String fallback = decodeXorBase64(decodeXorBase64(decodeXorBase64("")));
        String bar = barcode;
        // An empty or null barcode falls back to the bound device's barcode, or to the decoded
        // fallback text when no device is bound; a getBarCode result of null concatenates as
        // "null".
        if (TextUtils.isEmpty(barcode)) {
            DeviceInfo info = MyApplication.bindInfo;
            bar = info != null ? info.getBarCode() : fallback;
        }

        // Seven decoded pieces alternate with the values in a fixed order: app info, registration
        // text, saved id, language, version, brand-model, barcode. Changing that order changes the
        // text every caller sends.
        return decodeXorBase64(decodeXorBase64(decodeXorBase64(""))) + AppUtils.getAppInfo()
                + decodeXorBase64(decodeXorBase64(decodeXorBase64(""))) + regCode
                + decodeXorBase64(decodeXorBase64(decodeXorBase64(""))) + productId
                + decodeXorBase64(decodeXorBase64(decodeXorBase64(""))) + language
                + decodeXorBase64(decodeXorBase64(decodeXorBase64(""))) + version
                + decodeXorBase64(decodeXorBase64(decodeXorBase64(""))) + Model
                + decodeXorBase64(decodeXorBase64(decodeXorBase64(""))) + bar;
    }

    public static String buildShareText(String barcode) {
        // The device parameters follow a resource label, and the whole text gets one of two
        // prefixes chosen by the saved flag. buildHeader, buildFooter and buildNotice use the same
        // two prefixes.
        String computerInfo = MyApplication.instance.getString(2131822324) + buildDeviceInfo(barcode);
        return UserUtils.getBoolean(decodeXorBase64(decodeXorBase64(decodeXorBase64(""))), false)
                ? (MyApplication.instance.getString(2131822233) + computerInfo)
                : (MyApplication.instance.getString(2131822232) + computerInfo);
    }

    /**
     * Returns one of two resource strings by the saved flag, which is false when unset.
     */
    public static String getLabelByFlag() {
        return UserUtils.getBoolean(decodeXorBase64(decodeXorBase64(decodeXorBase64(""))), false)
                ? MyApplication.instance.getString(2131821106)
                : MyApplication.instance.getString(2131821105);
    }

    public static String getLabelAlternate() {
        return UserUtils.getBoolean(decodeXorBase64(decodeXorBase64(decodeXorBase64(""))), false)
                ? MyApplication.instance.getString(2131820958)
                : MyApplication.instance.getString(2131820955);
    }

    public static String buildHeader() {
        // Passes a decoded barcode; if it is empty, buildDeviceInfo substitutes the bound device's
        // barcode.
        String base = MyApplication.instance.getString(2131821124) + buildDeviceInfo(decodeXorBase64(decodeXorBase64(decodeXorBase64(""))));
        return UserUtils.getBoolean(decodeXorBase64(decodeXorBase64(decodeXorBase64(""))), false)
                ? (MyApplication.instance.getString(2131822233) + base)
                : (MyApplication.instance.getString(2131822232) + base);
    }

    public static String buildFooter() {
        // Same shape as buildHeader, with a different leading label.
        String base = MyApplication.instance.getString(2131820775) + buildDeviceInfo(decodeXorBase64(decodeXorBase64(decodeXorBase64(""))));
        return UserUtils.getBoolean(decodeXorBase64(decodeXorBase64(decodeXorBase64(""))), false)
                ? (MyApplication.instance.getString(2131822233) + base)
                : (MyApplication.instance.getString(2131822232) + base);
    }

    /**
     * Produces the same text as buildDeviceInfo but takes no barcode: it uses the bound device's
     * barcode, or the fallback text.
     */
    public static String buildDeviceInfoFull() {
        String productId = UserUtils.getSavedId();
        String regCode = UserUtils.getSavedText();
        String Model = Build.BRAND + decodeXorBase64(decodeXorBase64(decodeXorBase64(""))) + Build.MODEL;
        String version = AppIdentity.getVersionName();
        String language = MyApplication.language;
        String fallback = decodeXorBase64(decodeXorBase64(decodeXorBase64("")));
        DeviceInfo info = MyApplication.bindInfo;
        String bar = info != null ? info.getBarCode() : fallback;

        return decodeXorBase64(decodeXorBase64(decodeXorBase64(""))) + AppUtils.getAppInfo()
                + decodeXorBase64(decodeXorBase64(decodeXorBase64(""))) + regCode
                + decodeXorBase64(decodeXorBase64(decodeXorBase64(""))) + productId
                + decodeXorBase64(decodeXorBase64(decodeXorBase64(""))) + language
                + decodeXorBase64(decodeXorBase64(decodeXorBase64(""))) + version
                + decodeXorBase64(decodeXorBase64(decodeXorBase64(""))) + Model
                + decodeXorBase64(decodeXorBase64(decodeXorBase64(""))) + bar;
    }

    public static String buildNotice() {
        // Same shape as buildHeader and buildFooter, with its own leading label.
        String base = MyApplication.instance.getString(2131822083) + buildDeviceInfo(decodeXorBase64(decodeXorBase64(decodeXorBase64(""))));
        return UserUtils.getBoolean(decodeXorBase64(decodeXorBase64(decodeXorBase64(""))), false)
                ? (MyApplication.instance.getString(2131822233) + base)
                : (MyApplication.instance.getString(2131822232) + base);
    }

    public static int getIntResource() {
        // Parses the chosen resource string as an int, so both resources must hold decimal
        // integers, or Integer.parseInt throws NumberFormatException.
        String type = UserUtils.getBoolean(decodeXorBase64(decodeXorBase64(decodeXorBase64(""))), false) ? MyApplication.instance.getString(2131822203) : MyApplication.instance.getString(2131822202);
        return Integer.parseInt(type);
    }
}
