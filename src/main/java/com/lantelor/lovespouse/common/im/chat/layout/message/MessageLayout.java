package com.lantelor.lovespouse.common.im.chat.layout.message;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;

import app.chat.ChatMessageInfo;
import messagemenu.MessageAction;

/**
 * The chat's message list: shows the adapter's messages from the bottom and asks for older ones at the top.
 */
public class MessageLayout extends BaseMessageLayout {
    public static int sState;
    public static int initFlag;
    public static int layoutType;
    public static int DEFAULT_VALUE;

    public MessageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setStackFromEnd(true);
        setLayoutManager(manager);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        super.setAdapter(adapter);
        if (adapter instanceof ChatMessageLayout) {
            messageView = (ChatMessageLayout) adapter;
            messageView.messageLayout = this;
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE && messageLoadListener != null) {
            LinearLayoutManager manager = (LinearLayoutManager) getLayoutManager();
            if (manager != null && manager.findFirstCompletelyVisibleItemPosition() == 0) {
                messageLoadListener.loadHistory(0);
            }
        }
    }

    public final void scrollToEnd() {
        if (getAdapter() != null && getAdapter().getItemCount() > 0) {
            scrollToPosition(getAdapter().getItemCount() - 1);
        }
    }

    public final ArrayList<ChatMessageInfo> getMessageList() {
        return messageView == null ? new ArrayList<>() : messageView.messages;
    }

    public interface MessageReceiver {
    }

    public interface OnLoadHistoryListener {
        void loadHistory(int type);
    }

    /** Recalls the message of a menu item. */
    public interface RevokeListener extends MessageAction {
        void onRevokeMessage(int position, ChatMessageInfo message);

        @Override
        default void onMessageAction(int position, ChatMessageInfo message) {
            onRevokeMessage(position, message);
        }
    }

    /** Deletes the message of a menu item. */
    public interface DeleteListener extends MessageAction {
        void deleteMessage(int position, ChatMessageInfo message);

        @Override
        default void onMessageAction(int position, ChatMessageInfo message) {
            deleteMessage(position, message);
        }
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(int position, View view, ChatMessageInfo message);

        void onAvatarClick(int position, View view, ChatMessageInfo message);
    }
}
