/*
 * Keeps the WorldMsgFragment that the conversation adapter's item-click callback works against,
 * plus a static text helper that the sibling callbacks repeat in identical form.
 */
package app.msg.callback;

import com.lantelor.lovespouse.module.msg.WorldMsgFragment;

import app.adapter.ConversationAdapter;

import java.util.Base64;

public final class ChatController implements ConversationAdapter.ItemClickCallback {
    public final WorldMsgFragment fragment;

    public ChatController(WorldMsgFragment fragment) {
        this.fragment = fragment;
    }

    // Base64 解码后逐字节与 0x6f 异或
    public static String decode(String s) {
        byte[] bs = Base64.getDecoder().decode(s);
        for (int i = 0; i < bs.length; i++) {
            bs[i] ^= 0x6f;
        }
        // new String uses the platform default charset, so XORed bytes that are not valid in it
        // become replacement characters.
        return new String(bs);
    }

}
