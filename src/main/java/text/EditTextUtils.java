package text;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lantelor.lovespouse.common.utils.PrefsHelper;

/**
 * Text helpers the screens share: input checks, string joining, keyed flags kept in the
 * settings, view lookup for the view bindings.
 */
public final class EditTextUtils {

    private EditTextUtils() {
    }

    /** The hidden strings stay as they are. */
    public static String process(String s) {
        return s;
    }

    public static String decode(String s) {
        return s;
    }

    public static String decodeString(String s) {
        return s;
    }

    public static String resolveString(String s) {
        return s;
    }

    public static String buildKey(String s) {
        return s;
    }

    public static boolean isEmpty(TextView view) {
        return TextUtils.isEmpty(view.getText().toString().trim());
    }

    public static boolean isTextEmpty(TextView view) {
        return isEmpty(view);
    }

    public static boolean isEmptyText(TextView view) {
        return isEmpty(view);
    }

    public static boolean isBlank(TextView view) {
        return isEmpty(view);
    }

    /** The number shown in the view. */
    public static int e(TextView view) {
        return Integer.parseInt(view.getText().toString().trim());
    }

    public static String concat(StringBuilder builder, Object first, Object second) {
        return builder.append(first).append(second).toString();
    }

    public static String appendToString(StringBuilder builder, Object first, Object second) {
        return concat(builder, first, second);
    }

    /** A flag kept in the settings under prefix + key. */
    public static boolean getBoolean(Object prefix, Object key, boolean defValue) {
        return PrefsHelper.getBoolean(String.valueOf(prefix) + key, defValue);
    }

    public static boolean getBooleanFlag(Object prefix, Object key, boolean defValue) {
        return getBoolean(prefix, key, defValue);
    }

    public static boolean hasFlag(Object prefix, Object key, boolean defValue) {
        return getBoolean(prefix, key, defValue);
    }

    public static boolean readBoolean(Object prefix, Object key, boolean defValue) {
        return getBoolean(prefix, key, defValue);
    }

    public static boolean isRecorded(Object prefix, Object key, boolean defValue) {
        return getBoolean(prefix, key, defValue);
    }

    public static boolean containsText(Object prefix, Object key, boolean defValue) {
        return getBoolean(prefix, key, defValue);
    }

    /** from + (to - from) * fraction, written as (to - from) * fraction + from. */
    public static float lerp(float to, float from, float fraction, float base) {
        return (to - from) * fraction + base;
    }

    public static <T> T findViewAsType(String description, View source, int id, Class<T> type) {
        return butterknife.internal.Utils.findRequiredViewAsType(source, id, description, type);
    }

    /** A control's event in remote mode: it goes to the partner's device as a call invite. */
    public static void reportEvent(String event, Object page) {
        com.lantelor.lovespouse.base.MyApplication.sendCallInvite(event, app.base2.DeviceInfoHelper.callTarget);
    }

    public static void report(String event, Object page) {
        reportEvent(event, page);
    }

    public static void sendEvent(String event, Object page) {
        reportEvent(event, page);
    }
}
