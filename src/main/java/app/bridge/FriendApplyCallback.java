/*
 * Handles an IM count result for MainActivity. On success the Long result becomes the activity's
 * unread IM count, then the friend application list is requested with a MainUnreadCountCallback.
 * On error the code is passed to the application's login-error handling.
 */
package app.bridge;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.lantelor.lovespouse.base.MyApplication;
import com.lantelor.lovespouse.module.home.MainActivity;
import com.lantelor.lovespouse.module.home.MainUnreadCountCallback;

public final class FriendApplyCallback implements V2TIMValueCallback {
    public final MainActivity activity;

    public FriendApplyCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int code, String msg) {
        MyApplication.handleLoginError(code);
    }

    @Override
    public void onSuccess(Object result) {
        long unreadCount = (Long) result;
        MainActivity activity = this.activity;
        // The count is stored before the follow-up request is issued, so it is already set when
        // that request's callback runs.
        activity.unreadImCount = unreadCount;
        V2TIMManager.getFriendshipManager().getFriendApplicationList(new MainUnreadCountCallback(activity));
    }
}
