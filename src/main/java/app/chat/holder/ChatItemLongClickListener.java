package app.chat.holder;

import android.view.View;

import app.chat.ChatMessageInfo;

/**
 * Long press on a message bubble: hands the message to the list's long-press listener (the message menu).
 */
public final class ChatItemLongClickListener implements View.OnLongClickListener {
    public final MessageViewHolder holder;
    public final int position;
    public final ChatMessageInfo message;
    public final int kind;

    public ChatItemLongClickListener(MessageViewHolder holder, int position, ChatMessageInfo message, int kind) {
        this.holder = holder;
        this.position = position;
        this.message = message;
        this.kind = kind;
    }

    @Override
    public final boolean onLongClick(View view) {
        if (holder.onItemLongClickListener != null) {
            holder.onItemLongClickListener.onItemLongClick(position, view, message);
        }
        return true;
    }
}
