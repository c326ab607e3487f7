/*
 * Receives user profiles for WorldMsgFragment's conversation list, writes each profile's gender
 * into the count field of the matching conversation, then refreshes the adapter. Errors are logged
 * and passed to the application's login-error handler, leaving the list untouched.
 */
package app.msg.callback;

import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.lantelor.lovespouse.base.MyApplication;
import com.lantelor.lovespouse.module.msg.WorldMsgFragment;

import util.Logger2;

import java.util.Base64;
import java.util.List;

// 用户资料回调，把性别写回会话列表
public final class UserInfoCallback2 implements V2TIMValueCallback {
    public final WorldMsgFragment fragment;

    public UserInfoCallback2(WorldMsgFragment fragment) {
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
        Logger2.log(decode(
                decode(decode(""))) + code
                + decode(decode(decode("")))
                + t);
        MyApplication.instance.getClass();
        MyApplication.handleLoginError(code);
    }

    @Override
    public final void onSuccess(Object obj) {
        List list = (List) obj;
        if (list != null && list.size() > 0) {
            WorldMsgFragment that = fragment;
            for (int i = 0; i < list.size(); i++) {
                V2TIMUserFullInfo fullInfo = (V2TIMUserFullInfo) list.get(i);
                // A profile matches a conversation whose title equals its user id; the break means
                // only the first such conversation is updated, and profiles with no match are
                // ignored.
                for (int j = 0; j < that.conversations.size(); j++) {
                    if (fullInfo.getUserID().equals(that.conversations.get(j).title)) {
                        that.conversations.get(j).count = fullInfo.getGender();
                        break;
                    }
                }
            }
            // The adapter is refreshed once after all profiles are applied, and not at all for a
            // null or empty result.
            that.adapter.replaceAll(that.conversations);
            that.adapter.notifyDataSetHasChanged();
        }
    }
}
