package app.base2;

/**
 * Broadcast actions, signalling modes, setting keys and BLE ids of the call and device jobs; each
 * holds its own name, so a sender and its receivers meet.
 */
public final class BroadcastConstants {
    public static final String ACTION_KEY_UPDATED = "ACTION_KEY_UPDATED";
    public static final String ACTION_POWER = "ACTION_POWER";
    public static final String BLE_CONNECTED = Constants.ACTION_CONNECT_STATE;
    public static final String KEY_BUSY = "KEY_BUSY";
    public static final String KEY_FUNC_CHARACTERISTIC = "KEY_FUNC_CHARACTERISTIC";
    public static final String KEY_FUNC_POWER_NOTIFY = "KEY_FUNC_POWER_NOTIFY";
    public static final String KEY_FUNC_START_NOTIFY = "KEY_FUNC_START_NOTIFY";
    public static final String IM_LOGIN_SUCCESS = "IM_LOGIN_SUCCESS";
    public static final String MODE_ACCEPT = "MODE_ACCEPT";
    public static final String MODE_CALL = "MODE_CALL";
    public static final String MODE_CALL_REMOTE = "MODE_CALL_REMOTE";
    public static final String MODE_CANCEL = "MODE_CANCEL";
    public static final String MODE_CONTROL = "MODE_CONTROL";
    public static final String MODE_CONTROL_STOP = "MODE_CONTROL_STOP";
    public static final String MODE_HANG_UP = "MODE_HANG_UP";
    public static final String MODE_KEY_UPDATE = "MODE_KEY_UPDATE";
    public static final String MODE_MESSAGE = "MODE_MESSAGE";
    public static final String MODE_MESSAGE_ONCE = "MODE_MESSAGE_ONCE";
    public static final String MODE_PATTERN = "MODE_PATTERN";
    public static final String MODE_REFRESH = "MODE_REFRESH";
    public static final String MODE_REJECT = "MODE_REJECT";
    public static final String MODE_REQUEST = "MODE_REQUEST";
    public static final String MODE_STRENGTH = "MODE_STRENGTH";
    public static final String MODE_SWITCH_EARPIECE = "MODE_SWITCH_EARPIECE";
    public static final String MODE_SWITCH_SPEAKER = "MODE_SWITCH_SPEAKER";
    public static final String MODE_SYNC = "MODE_SYNC";
    public static final String MODE_SYNC_REQUEST = "MODE_SYNC_REQUEST";
    public static final String MODE_TIMEOUT = "MODE_TIMEOUT";
    public static final String POWER_CHARACTERISTIC_UUID = "POWER_CHARACTERISTIC_UUID";
    public static final String POWER_SERVICE_UUID = "POWER_SERVICE_UUID";
    public static final String VALUE_CHARACTERISTIC_UUID = "VALUE_CHARACTERISTIC_UUID";
    public static final String VALUE_SERVICE_UUID = "VALUE_SERVICE_UUID";

    private BroadcastConstants() {
    }
}
