/*
 * Keeps one shared listener for Tencent IM messages, holding the message list, the hasMore and
 * loading flags and the current ChatTarget. getInstance creates it lazily, and creation registers
 * it with the IM message manager and adds it to ListenerRegistry's list. A screen attaches with
 * setCallback, which starts a fresh list; reset clears both the list and the target.
 */
package app.ui;

import com.tencent.imsdk.v2.V2TIMManager;

import app.base.ChatTarget;
import app.base.MessageList;
import app.base.MessageListenerBase;

import java.util.ArrayList;

public final class ImMessageListener extends MessageListenerBase {

    public static ImMessageListener instance;
    public ChatTarget callback;

    public ImMessageListener() {
        super();
        // reset runs before registration, so the fields start cleared.
        this.reset();
        V2TIMManager.getMessageManager().addAdvancedMsgListener(this);
        // Register with the shared registry only once
        ArrayList arrayList = ListenerRegistry.INSTANCE.listeners;
        if (!arrayList.contains(this)) {
            arrayList.add(this);
        }
    }

    /**
     * Creates the instance on the first call and returns the same object afterwards, so
     * registration runs only once.
     */
    public static ImMessageListener getInstance() {
        if (instance == null) {
            instance = new ImMessageListener();
        }
        return instance;
    }

    /**
     * Does nothing, so the listener stays registered with both the IM SDK and the registry.
     */
    @Override
    public final void release() {
    }

    public final void reset() {
        this.messageList = null;
        this.callback = null;
        this.hasMore = true;
    }

    @Override
    public final ChatTarget getCallback() {
        return this.callback;
    }

    /**
     * Only a non-null target starts a fresh MessageList with hasMore true and loading false.
     * Passing null detaches the target but keeps the current list.
     */
    public final void setCallback(ChatTarget callback) {
        if (callback != null) {
            this.messageList = new MessageList();
            this.hasMore = true;
            this.loading = false;
        }
        this.callback = callback;
    }
}
