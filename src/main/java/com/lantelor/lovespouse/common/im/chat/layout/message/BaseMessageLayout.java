package com.lantelor.lovespouse.common.im.chat.layout.message;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import messagemenu.MenuItem;

/**
 * The message list view: the listeners the chat layout hands it and the long-press menu items.
 */
public abstract class BaseMessageLayout extends RecyclerView {
    public MessageLayout.MessageReceiver messageReceiver;
    public MessageLayout.OnLoadHistoryListener messageLoadListener;
    public MessageLayout.RevokeListener advancedMsgListener;
    public MessageLayout.OnItemLongClickListener actionHandler;
    public ChatMessageLayout messageView;
    public final MessageProperties.MessageLayoutConfig bubbleStyle = new MessageProperties.MessageLayoutConfig();
    public final ArrayList<MenuItem> items = new ArrayList<>();
    public final ArrayList<MenuItem> extraItems = new ArrayList<>();

    public BaseMessageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
