/*
 * Holds an owner and one argument and serves three interfaces by casting both on each call, with
 * no kind field. The message action resends the stored message, execute runs a static Uploader
 * call with a TransportContext, and the item click passes a dialog and position to
 * NewReportActivity. An instance works only under the interface that matches its owner's type.
 */
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.app.Dialog;
import android.view.View;

import app.base.BaseChatLayout;
import app.base.ErrorToastCallback;
import app.base.DecodingChatListener;
import app.chat.ChatMessageInfo;
import messagemenu.MessageAction;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.lantelor.lovespouse.common.im.chat.layout.message.BaseMessageLayout;
import com.lantelor.lovespouse.common.im.chat.layout.message.MessageLayout;
import com.lantelor.lovespouse.module.mine.NewReportActivity;

import org.byteam.superadapter.OnItemClickListener;

// Shared callback holder: message list actions, Uploader critical sections and report item clicks
public final class ItemClickHandler implements
        SynchronizationGuard.CriticalSection,
        MessageAction,
        OnItemClickListener {

    public final Object owner;
    /**
     * Its type depends on use: ChatMessageInfo, TransportContext or Dialog.
     */
    public final Object argument;

    public ItemClickHandler(Object owner, Object arg) {
        this.owner = owner;
        this.argument = arg;
    }

    @Override
    public final void onMessageAction(int dir, ChatMessageInfo message) {
        BaseMessageLayout layout = (MessageLayout) owner;
        ChatMessageInfo info = (ChatMessageInfo) argument;
        // The layout's receiver must be a DecodingChatListener, whose owner is the chat layout
        // that supplies the presenter.
        BaseChatLayout chatLayout = ((DecodingChatListener) layout.messageReceiver).owner;
        chatLayout.getPresenter().sendMessage(info, true, new ErrorToastCallback(chatLayout));
    }

    @Override
    public final Object execute() {
        Uploader uploader = (Uploader) owner;
        TransportContext context = (TransportContext) argument;
        return Uploader.b(uploader, context);
    }

    @Override
    public final void onItemClick(View view, int viewType, int position) {
        NewReportActivity.selectReason((NewReportActivity) owner, (Dialog) argument, position);
    }
}
