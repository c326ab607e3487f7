package app.chat.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lantelor.lovespouse.common.im.chat.layout.message.ChatMessageLayout;
import com.lantelor.lovespouse.common.im.chat.layout.message.MessageLayout;
import com.lantelor.lovespouse.common.im.chat.layout.message.MessageProperties;
import com.lantelor.lovespouse.common.im.chat.layout.message.config.MessageLayoutConfig;

import app.chat.ChatMessageInfo;

/**
 * Base of the chat message holders: the adapter, the look and the long-press listener the adapter hands on.
 */
public abstract class BaseViewHolder extends RecyclerView.ViewHolder {
    public View itemView;
    public View rootView;
    public View messageArea;
    public ChatMessageLayout adapter;
    public MessageProperties.MessageLayoutConfig properties = new MessageProperties.MessageLayoutConfig();
    public MessageLayoutConfig layoutConfig = new MessageLayoutConfig();
    public MessageLayout.OnItemLongClickListener onItemLongClickListener;

    public BaseViewHolder(View itemView) {
        super(itemView);
        this.itemView = itemView;
        this.rootView = itemView;
    }

    public abstract void bind(int position, ChatMessageInfo message);
}
