package app.base;

import app.chat.ChatMessageInfo;

import com.lantelor.lovespouse.common.utils.ToastUtils;
import com.tencent.imsdk.v2.V2TIMCallback;

/** Result of revoking a sent message: marks it revoked in the open chat. */
public final class RevokeCallback implements V2TIMCallback {
    public final MessageListenerBase manager;
    public final ChatMessageInfo message;

    public RevokeCallback(MessageListenerBase manager, ChatMessageInfo message) {
        this.manager = manager;
        this.message = message;
    }

    @Override
    public final void onSuccess() {
        if (manager.isReady()) {
            manager.messageList.markStatus(message.uuid);
        }
    }

    @Override
    public final void onError(int code, String desc) {
        ToastUtils.showLongToast(desc);
    }
}
