/*
 * Message receiver that BaseChatLayout.initView installs on the message list; it keeps the owning
 * layout and has the same Base64-plus-XOR string helper.
 */
package app.base;

import com.lantelor.lovespouse.common.im.chat.layout.message.MessageLayout;

import java.util.Base64;

public final class DecodingChatListener implements MessageLayout.MessageReceiver {
    public final BaseChatLayout owner;

    public DecodingChatListener(BaseChatLayout owner) {
        this.owner = owner;
    }

    public static String decode(String input) {
        byte[] decoded = Base64.getDecoder().decode(input);
        for (int i = 0; i < decoded.length; i++) decoded[i] ^= 0x6F;
        return new String(decoded);
    }

    /** The hidden strings stay as they are. */
    public static String decode201(String s) {
        return s;
    }
}
