/*
 * Handles the friend list result and then asks the friendship manager for the blacklist, handing
 * that result to FriendListCallback2, which goes on to load the conversations. On success each
 * friend's user id, prefixed with a decoded constant, is collected into
 * WorldMsgFragment.excludedIds. On error the code goes to the application's login-error handler
 * and the blacklist request still follows.
 */
package app.msg.callback;

import com.tencent.imsdk.v2.V2TIMFriendInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.lantelor.lovespouse.base.MyApplication;
import com.lantelor.lovespouse.module.msg.WorldMsgFragment;

import java.util.ArrayList;
import java.util.Base64;
import java.util.Iterator;
import java.util.List;

// 好友列表加载回调，完成后继续拉取黑名单
public final class FriendListLoader implements V2TIMValueCallback {
    public final WorldMsgFragment fragment;

    public FriendListLoader(WorldMsgFragment fragment) {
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
        MyApplication.instance.getClass();
        MyApplication.handleLoginError(code);
        V2TIMManager.getFriendshipManager().getBlackList(new FriendListCallback2(fragment));
    }

    @Override
    public final void onSuccess(Object obj) {
        List list = (List) obj;
        WorldMsgFragment that = fragment;
        if (list != null) {
            // A non-null result replaces excludedIds with a fresh list, even when empty; the
            // contains check keeps a friend returned twice from being added twice.
            that.excludedIds = new ArrayList<>();
            Iterator it = list.iterator();
            while (it.hasNext()) {
                V2TIMFriendInfo myInfo = (V2TIMFriendInfo) it.next();
                if (!that.excludedIds.contains(decode(
                        decode(decode("")))
                        + myInfo.getUserID())) {
                    that.excludedIds.add(decode(
                            decode(decode("")))
                            + myInfo.getUserID());
                }
            }
        }
        WorldMsgFragment that2 = fragment;
        V2TIMManager.getFriendshipManager().getBlackList(new FriendListCallback2(that2));
    }
}
