package app.base2;

/**
 * Broadcast actions, device notify settings and the IM app id.
 */
public final class Constants {
    public static final String ACTION_CONNECT_STATE = "com.lantelor.lovespouse.CONNECT_STATE";
    public static final String ACTION_VALUE_CHANGED = "com.lantelor.lovespouse.VALUE_CHANGED";
    public static final String ACTION_REFRESH_UNREAD = "com.lantelor.lovespouse.REFRESH_UNREAD";
    public static final String ACTION_REFRESH_CHAT = "com.lantelor.lovespouse.REFRESH_CHAT";
    public static final String ACTION_CALL_MESSAGE = "com.lantelor.lovespouse.CALL_MESSAGE";
    public static final String ACTION_FRIEND_REFRESH = "com.lantelor.lovespouse.FRIEND_REFRESH";
    public static final String REFRESH_HISTORY_RECORD = "com.lantelor.lovespouse.REFRESH_HISTORY_RECORD";
    public static final String KEY_CHAT_OPEN = "chat_open";
    public static final String KEY_PRIMARY_NOTIFY = "primaryNotify";
    public static final String KEY_VALUE_NOTIFY = "valueNotify";
    public static final String VALUE_NOTIFY_DEVICE = "";
    public static final String VALUE_SERVICE_UUID = "0000fff0-0000-1000-8000-00805f9b34fb";
    public static final String VALUE_NOTIFY_UUID = "0000fff1-0000-1000-8000-00805f9b34fb";
    public static final String EXTRA_SERVICE_UUID = "0000ffe0-0000-1000-8000-00805f9b34fb";
    public static final String EXTRA_NOTIFY_UUID = "0000ffe1-0000-1000-8000-00805f9b34fb";

    public static String decode(String s) {
        return s;
    }

    public static int getSdkAppId() {
        return 0;
    }
}
