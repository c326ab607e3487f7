package com.lantelor.lovespouse.common.im.chat;

import android.content.Context;
import android.util.AttributeSet;

import app.base.BaseChatLayout;
import app.base.ChatTarget;
import app.base.ConversationCallback;
import app.chat.MessageCache;
import app.ui.ImMessageListener;

import com.tencent.imsdk.v2.V2TIMManager;

import java.lang.ref.WeakReference;
import java.util.Base64;

public class ChatLayout extends BaseChatLayout {

    public ImMessageListener messageProvider;
    /** Whether the chat screen is in front (ChatActivity sets it on resume and pause). */
    public final LifecycleState lifecycleState = new LifecycleState();
    public static int DEFAULT_VALUE;

    public ChatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final ImMessageListener getPresenter() {
        return messageProvider;
    }

    public static String decode12(String keyname) {
        byte[] bytes = Base64.getDecoder().decode(keyname);
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) (bytes[i] ^ 111); // 异或操作
        }
        return new String(bytes);
    }

    public final void setConversation(ChatTarget chatTarget) {
        this.target = chatTarget;
        panel.getClass();
        this.target = chatTarget;
        if (chatTarget == null){
            return;
        }
        this.messageProvider = ImMessageListener.getInstance();
        messageProvider.setCallback(chatTarget);
        loadMessages(null, 0);
        // 查找之前已存在的会话
        V2TIMManager.getConversationManager().getConversation(decode12(decode12(decode12("JBYDCSYGJho6AyZS"))) + chatTarget.id, new ConversationCallback(this));
        MessageCache cache = MessageCache.instance;
        ImMessageListener provider = this.messageProvider;
        cache.items.add(new WeakReference<>(provider));
    }

    public static final class LifecycleState {
        public boolean active;
    }
}
