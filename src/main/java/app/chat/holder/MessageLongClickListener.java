/*
 * Long-press listener that forwards its stored row position, the pressed view and the message to
 * the holder's item long-click listener, when one is set.
 */
package app.chat.holder;

import android.view.View;

import app.chat.ChatMessageInfo;
import com.lantelor.lovespouse.common.im.chat.layout.message.MessageLayout;

public final class MessageLongClickListener implements View.OnLongClickListener {


    public final int position;
    public final ChatMessageInfo message;


    public MessageLongClickListener(MediaMessageHolder holder, int position, ChatMessageInfo message) {
        this.adapter = holder;
        this.position = position;
        this.message = message;
    }

    public final MediaMessageHolder adapter;

    @Override
    public final boolean onLongClick(View v) {
        MessageLayout.OnItemLongClickListener listener = adapter.onItemLongClickListener;
        if (listener != null) {
            listener.onItemLongClick(position, v, message);
        }
        // Returning true consumes the long press even when no listener is set, so no click follows
        // it.
        return true;
    }
}
