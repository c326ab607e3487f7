package com.lantelor.lovespouse.module.hd.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import app.chat.ChatMessageInfo;

/** The barrage over a call: its message list, and the listeners that a message's action is handed to. */
public class LiveHdChatLayout extends FrameLayout implements LiveHdChatRecycleView.MessageListener {
    public final LiveHdChatRecycleView recycleView;
    public ChatLayoutListener listener;
    public ChatListener dispatcher;

    public interface ChatLayoutListener {
        void submitVoiceCall(ChatMessageInfo message);
    }

    public interface ChatListener {
        void onMessage(ChatMessageInfo message);
    }

    public LiveHdChatLayout(Context context) {
        this(context, null);
    }

    public LiveHdChatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        recycleView = new LiveHdChatRecycleView(context);
        recycleView.messageListener = this;
        addView(recycleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void addMessage(ChatMessageInfo message) {
        recycleView.addMessage(message);
    }

    public void onMessageClick(ChatMessageInfo message) {
        if (listener != null) listener.submitVoiceCall(message);
        if (dispatcher != null) dispatcher.onMessage(message);
    }
}
