package app.base;

import android.text.TextUtils;

import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMOfflinePushInfo;
import com.tencent.imsdk.v2.V2TIMSendCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.chat.CallApi;
import app.chat.ChatMessageInfo;
import app.chat.MessageCallback;

/**
 * The open chat's message keeper: sends the user's messages, takes in the partner's new and recalled ones and
 * pages the history in, keeping them all in {@link #messageList}.
 */
public abstract class MessageListenerBase extends V2TIMAdvancedMsgListener {
    public static int counter;
    public MessageList messageList;
    public boolean hasMore;
    public boolean loading;

    // Hidden strings stay hidden.
    public static String decodeString(String s) {
        return s;
    }

    public abstract ChatTarget getCallback();

    public abstract void release();

    /** A chat is open and its message list is there. */
    public final boolean isReady() {
        return getCallback() != null && messageList != null;
    }

    public final void sendMessage(ChatMessageInfo info, boolean retry, MessageCallback callback) {
        if (!isReady() || info == null || info.message == null) {
            return;
        }
        ChatTarget target = getCallback();
        info.isSelfSent = true;
        info.sender = V2TIMManager.getInstance().getLoginUser();
        info.userId = target.id;
        info.state = 1;
        if (retry) {
            messageList.replace(info);
        } else {
            messageList.addOrUpdate(info, false);
        }
        boolean c2c = target.type == 1;
        V2TIMManager.getMessageManager().sendMessage(info.message, c2c ? target.id : null, c2c ? null : target.id, 0, false,
                new V2TIMOfflinePushInfo(), new V2TIMSendCallback<V2TIMMessage>() {
                    @Override
                    public void onProgress(int progress) {
                    }

                    @Override
                    public void onSuccess(V2TIMMessage message) {
                        info.state = 2;
                        info.timestamp = message.getTimestamp();
                        if (messageList != null) {
                            messageList.replace(info);
                        }
                        if (callback != null) {
                            callback.onSuccess(info);
                        }
                    }

                    @Override
                    public void onError(int code, String desc) {
                        info.state = 3;
                        if (messageList != null) {
                            messageList.replace(info);
                        }
                        if (callback != null) {
                            callback.onError(code, desc);
                        }
                    }
                });
    }

    /** A page of history came in: older pages go to the front (the cloud gives them newest first), newer to the back. */
    public static void loadMessages(MessageListenerBase owner, List list, ChatTarget target, boolean front, MessageCallback callback) {
        owner.loading = false;
        if (owner.getCallback() != target || owner.messageList == null) {
            return;
        }
        if (list.size() < 20) {
            owner.hasMore = false;
        }
        ArrayList<ChatMessageInfo> infos = new ArrayList<>();
        for (Object item : list) {
            ChatMessageInfo info = CallApi.parseMessage((V2TIMMessage) item);
            if (info != null) {
                infos.add(info);
            }
        }
        if (front) {
            Collections.reverse(infos);
        }
        owner.messageList.addAll(infos, front);
        if (target.type == 1) {
            V2TIMManager.getMessageManager().markC2CMessageAsRead(target.id, null);
        }
        if (callback != null) {
            callback.onSuccess(owner.messageList);
        }
    }

    @Override
    public void onRecvNewMessage(V2TIMMessage message) {
        ChatTarget target = getCallback();
        if (!isReady() || message == null || target.type != 1 || !TextUtils.isEmpty(message.getGroupID())
                || !TextUtils.equals(message.getUserID(), target.id)) {
            return;
        }
        ChatMessageInfo info = CallApi.parseMessage(message);
        if (info != null) {
            messageList.addOrUpdate(info, false);
            V2TIMManager.getMessageManager().markC2CMessageAsRead(target.id, null);
        }
    }

    @Override
    public void onRecvMessageRevoked(String msgID) {
        if (isReady()) {
            messageList.markStatus(msgID);
        }
    }
}
