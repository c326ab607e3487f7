package app.base;

import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.List;

import app.chat.MessageCallback;

/**
 * The page of history after a message: it goes to the back of the open chat's list.
 */
public final class NewerHistoryCallback implements V2TIMValueCallback {
    public final MessageListenerBase owner;
    public final MessageCallback callback;
    public final ChatTarget target;

    public NewerHistoryCallback(MessageListenerBase owner, MessageCallback callback, ChatTarget target) {
        this.owner = owner;
        this.callback = callback;
        this.target = target;
    }

    @Override
    public final void onError(int code, String desc) {
        owner.loading = false;
        callback.onError(code, desc);
    }

    @Override
    public final void onSuccess(Object list) {
        MessageListenerBase.loadMessages(owner, (List) list, target, false, callback);
    }
}
