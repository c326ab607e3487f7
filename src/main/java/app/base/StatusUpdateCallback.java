/*
 * Completion handler for a status change on one chat message. On success it marks that message's
 * uuid in the owner's MessageList, but only if the owning MessageListenerBase reports ready;
 * otherwise it only logs. On failure it shows a long toast.
 */
package app.base;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.lantelor.lovespouse.base.MyApplication;
import com.lantelor.lovespouse.common.utils.ToastUtils;

import app.chat.ChatMessageInfo;
import util.Logger2;

import java.util.Base64;

public final class StatusUpdateCallback implements V2TIMCallback {
    public final MessageListenerBase owner;
    public final ChatMessageInfo item;

    public StatusUpdateCallback(MessageListenerBase owner, ChatMessageInfo message) {
        this.owner = owner;
        item = message;
    }

    public static String decodeText(String s) {
        byte[] bs = Base64.getDecoder().decode(s);
        for (int i = 0; i < bs.length; i++) {
            bs[i] ^= 0x6f;
        }
        return new String(bs);
    }

    @Override
    public final void onError(int i, String s) {
        // Codes 20016 and 10031 get one fixed string resource; any other code gets a different
        // resource followed by the code and the SDK's error text.
        ToastUtils.showLongToast(i != 20016 && i != 10031 ? MyApplication.instance.getString(2131822073) + i + decodeText(decodeText(decodeText(""))) + s : MyApplication.instance.getString(2131822115));
    }

    @Override
    public final void onSuccess() {
        MessageListenerBase controller = owner;
        // When the owner is not ready, the list is left unchanged even though the SDK call
        // succeeded.
        if (!controller.isReady()) {
            int counter = MessageListenerBase.counter;
            Logger2.error("", decodeText(decodeText(decodeText(""))));
            return;
        }
        controller.messageList.markStatus(item.uuid);
    }
}
