package app.chat.holder;

import android.view.View;

import app.chat.ChatMessageInfo;
import com.lantelor.lovespouse.common.im.chat.layout.message.MessageLayout;

/** Long press on a chat text: hands the message to the chat's message menu. */
public final class PhotoGridAdapter implements View.OnLongClickListener {
    public final MessageViewHolder holder;
    public final int position;
    public final ChatMessageInfo message;
    public final int kind;

    public PhotoGridAdapter(MessageViewHolder holder, int position, ChatMessageInfo message, int kind) {
        this.holder = holder;
        this.position = position;
        this.message = message;
        this.kind = kind;
    }

    @Override
    public final boolean onLongClick(View v) {
        MessageLayout.OnItemLongClickListener listener = holder.onItemLongClickListener;
        if (listener != null) {
            listener.onItemLongClick(position, v, message);
        }
        return true;
    }
}
