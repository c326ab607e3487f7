/*
 * Receives the result of an asynchronous message-list request made through the Tencent IM SDK and
 * sends it back through MessageListenerBase. On success the list goes to
 * MessageListenerBase.loadMessages with the stored target, the flag true and the caller's
 * callback. On failure the owner's loading flag is cleared, the callback gets the error code and
 * text, and both are logged.
 */
package app.base;

import com.tencent.imsdk.v2.V2TIMValueCallback;

import app.chat.ChatMessageInfo;
import app.chat.MessageCallback;
import util.Logger2;

import java.util.Base64;
import java.util.List;

public final class ListLoadCallback implements V2TIMValueCallback {
    public final MessageListenerBase owner;
    public final MessageCallback callback;
    public final ChatTarget target;

    public ListLoadCallback(MessageListenerBase owner, MessageCallback listCallback, ChatTarget target) {
        this.owner = owner;
        this.callback = listCallback;
        this.target = target;
    }

    /**
     * Base64-decodes the input, XORs each byte with 0x6f, and builds a String with the platform
     * default charset.
     */
    public static String decodeText(String s) {
        byte[] bs = Base64.getDecoder().decode(s);
        for (int i = 0; i < bs.length; i++) {
            bs[i] ^= 0x6f;
        }
        return new String(bs);
    }

    @Override
    public final void onError(int i, String s) {
        // Cleared first, so the owner is no longer marked as loading when the caller's error
        // handler runs.
        owner.loading = false;
        int counter = MessageListenerBase.counter;
        callback.onError(i, s);
        Logger2.error("",
                decodeText(decodeText(decodeText(""))) + i + decodeText(decodeText(decodeText(""))) + s);
    }

    @Override
    public final void onSuccess(Object o) {
        // The SDK passes an untyped result, and it is cast to a List here, so any other type
        // throws ClassCastException.
        List list = (List) o;
        MessageListenerBase.loadMessages(owner, list, target, true, callback);
    }
}
