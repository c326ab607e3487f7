/*
 * Adapts FriendProfileActivity to FriendProfileLayout.ProfileHost by holding the activity; the
 * activity assigns it to layout.host at the end of initData.
 */
package com.lantelor.lovespouse.common.im.contact;

import java.util.Base64;

public final class FriendProfileListener implements FriendProfileLayout.ProfileHost {
    public final FriendProfileActivity activity;

    public FriendProfileListener(FriendProfileActivity friendProfileActivity) {
        this.activity = friendProfileActivity;
    }

    // 解码 Base64 并异或还原字符串
    public static String decode(String s) {
        // Decodes the same way as the other classes here: Base64 first, then an XOR of each byte
        // with 0x6f.
        byte[] bs = Base64.getDecoder().decode(s);
        for (int i = 0; i < bs.length; i++) {
            bs[i] ^= 0x6f;
        }
        return new String(bs);
    }
}
