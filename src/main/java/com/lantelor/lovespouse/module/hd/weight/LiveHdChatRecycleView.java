package com.lantelor.lovespouse.module.hd.weight;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.chat.ChatMessageInfo;
import app.listeners.DispatchListener;
import app.spouse.MessageAdapter;

import java.util.ArrayList;

/** The list of barrage messages shown over a call. */
public class LiveHdChatRecycleView extends RecyclerView {
    public final ArrayList<ChatMessageInfo> messages = new ArrayList<>();
    public MessageAdapter adapter;
    public MessageListener messageListener;

    public interface OnMessageListener {
    }

    public interface MessageListener extends OnMessageListener {
    }

    public LiveHdChatRecycleView(Context context) {
        this(context, null);
    }

    public LiveHdChatRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
        adapter = new MessageAdapter(context, messages);
        adapter.listener = new DispatchListener(this, 0);
        setAdapter(adapter);
    }

    public void addMessage(ChatMessageInfo message) {
        messages.add(message);
        adapter.notifyDataSetChanged();
        scrollToPosition(messages.size() - 1);
    }
}
