/*
 * Lazily created singleton holding the friend-application callback, the SDK config and the
 * ImConfig from which PathConstants reads its root path.
 */
package app.chat;

import com.tencent.imsdk.v2.V2TIMSDKConfig;

public final class SessionManager {
    public static SessionManager instance;
    public FriendApplicationCallback session = new FriendApplicationCallback();
    public V2TIMSDKConfig sdkConfig;
    public ImConfig config;

    public static SessionManager getInstance() {
        if (instance == null) {
            instance = new SessionManager();
        }
        return instance;
    }
}
