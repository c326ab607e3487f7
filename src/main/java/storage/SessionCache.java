package storage;

import com.lantelor.lovespouse.common.utils.PrefsHelper;

/** Values kept for the session under keys that the caller builds up. */
public final class SessionCache {
    private SessionCache() {
    }

    public static void put(StringBuilder key, String value) {
        PrefsHelper.saveString(key.toString(), value);
    }
}
