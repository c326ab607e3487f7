package app.base;

import com.lantelor.lovespouse.common.utils.ToastUtils;
import com.tencent.imsdk.v2.V2TIMCallback;

/** Result of deleting one message of the open chat: takes it out of the list. */
public final class DeleteMessageCallback implements V2TIMCallback {
    public final MessageListenerBase owner;
    public final int position;

    public DeleteMessageCallback(MessageListenerBase owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onSuccess() {
        MessageList messages = owner.messageList;
        if (messages != null && position < messages.items.size()) {
            messages.items.remove(position);
            messages.notifyChange(5, position);
        }
    }

    @Override
    public final void onError(int code, String desc) {
        ToastUtils.showLongToast(desc);
    }
}
