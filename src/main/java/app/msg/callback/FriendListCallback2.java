/*
 * Receives the blacklist query that FriendListLoader starts and ends that chain by loading
 * WorldMsgFragment's conversations. On success the blacklisted user ids replace filteredIds; on
 * error the code is logged and passed to the application's login-error handler. Both paths call
 * loadConversations, so conversations load even when the blacklist query fails.
 */
package app.msg.callback;

import android.text.TextUtils;

import com.tencent.imsdk.v2.V2TIMFriendInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.lantelor.lovespouse.base.MyApplication;
import com.lantelor.lovespouse.module.msg.WorldMsgFragment;

import util.Logger2;

import java.util.ArrayList;
import java.util.Base64;
import java.util.Iterator;
import java.util.List;

// 黑名单加载回调，完成后加载会话
public final class FriendListCallback2 implements V2TIMValueCallback {
    public final WorldMsgFragment fragment;

    public FriendListCallback2(WorldMsgFragment fragment) {
        this.fragment = fragment;
    }

    // Base64 解码后逐字节与 0x6f 异或
    public static String decode(String s) {
        byte[] bs = Base64.getDecoder().decode(s);
        for (int i = 0; i < bs.length; i++) {
            bs[i] ^= 0x6f;
        }
        return new String(bs);
    }

    @Override
    public final void onError(int code, String t) {
        Logger2.log(
                decode(
                        decode(decode("")))
                        + code
                        + decode(decode(decode("")))
                        + t);
        // Calling getClass on the instance throws NullPointerException if the application instance
        // is not set, before handleLoginError runs.
        MyApplication.instance.getClass();
        MyApplication.handleLoginError(code);
        fragment.loadConversations();
    }

    @Override
    public final void onSuccess(Object obj) {
        List list = (List) obj;
        WorldMsgFragment that = fragment;
        // A null or empty result leaves filteredIds as it was, so an earlier list stays in effect;
        // entries with an empty user id are skipped.
        if (list != null && list.size() > 0) {
            that.filteredIds = new ArrayList<>();
            Iterator it = list.iterator();
            while (it.hasNext()) {
                V2TIMFriendInfo info = (V2TIMFriendInfo) it.next();
                if (!TextUtils.isEmpty(info.getUserID())) {
                    that.filteredIds.add(info.getUserID());
                }
            }
        }
        fragment.loadConversations();
    }
}
