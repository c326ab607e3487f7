/*
 * Runs the choices of a message's popup menu, picked by kind. Kind 0 copies a text message to the
 * clipboard. Any other value switches the chat list into multi-select mode with this message
 * already selected. Both paths reach the chat by casting the layout's messageReceiver to
 * DecodingChatListener and taking its owning BaseChatLayout.
 */
package app.chat.menu;

import android.content.ClipData;
import android.content.ClipboardManager;

import app.chat.ChatMessageInfo;
import app.base.BaseChatLayout;
import app.base.DecodingChatListener;
import app.ui.ClickDispatcher;
import app.ui.ClickHandler;

import messagemenu.MessageAction;

import com.tencent.imsdk.v2.V2TIMTextElem;
import com.lantelor.lovespouse.common.im.chat.layout.message.ChatMessageLayout;
import com.lantelor.lovespouse.common.im.chat.layout.message.MessageLayout;

import java.util.HashMap;

public final class ChatMenuAction
        implements MessageAction
{
    /**
     * 0 picks copy; every other value picks multi-select.
     */
    public final int kind;
    public final MessageLayout messageLayout;

    public ChatMenuAction(MessageLayout messagelayout, int i)
    {
        kind = i;
        messageLayout = messagelayout;
    }

    @Override
    public final void onMessageAction(int i, ChatMessageInfo chatmessageinfo)
    {
        switch (kind)
        {
        case 0:
        {
            // copy the text of a text message to the clipboard
            int state = MessageLayout.sState;
            ClipboardManager clipboard = (ClipboardManager)((DecodingChatListener) messageLayout.messageReceiver).owner.getContext().getSystemService(DecodingChatListener.decode201(DecodingChatListener.decode201(DecodingChatListener.decode201(""))));
            // Copy only applies to messages whose msgType is 0. For other messages, a missing
            // clipboard service or a null message, the call does nothing.
            if (clipboard != null && chatmessageinfo != null && chatmessageinfo.msgType == 0)
            {
                V2TIMTextElem textElem = chatmessageinfo.message.getTextElem();
                // Uses the text element's text when there is one, otherwise falls back to the
                // message's extra field, which must then hold a String.
                String s = textElem == null ? (String) chatmessageinfo.extra : textElem.getText();
                clipboard.setPrimaryClip(ClipData.newPlainText(DecodingChatListener.decode201(DecodingChatListener.decode201(DecodingChatListener.decode201(""))), s));
            }
            return;
        }

        default:
        {
            // enter multi-select mode with this message selected
            int state = MessageLayout.sState;
            BaseChatLayout owner = ((DecodingChatListener) messageLayout.messageReceiver).owner;
            ChatMessageLayout chatmessagelayout = owner.messageAdapter;
            // When the owner has no message adapter, nothing changes.
            if (chatmessagelayout != null)
            {
                chatmessagelayout.multiSelectMode = true;
                String s1 = chatmessageinfo.uuid;
                HashMap<String, Boolean> selected = chatmessagelayout.selectedStates;
                if (selected != null)
                {
                    selected.put(s1, Boolean.TRUE);
                }
                // The whole list is rebound, not one row, because multiSelectMode is a flag on the
                // adapter as a whole.
                owner.messageAdapter.notifyDataSetChanged();
                // Shows the container (0 is View.VISIBLE) and attaches new listeners to its two
                // buttons, both built with the owner and code 1.
                owner.container.setVisibility(0);
                owner.button1.setOnClickListener(new ClickDispatcher(owner, 1));
                owner.button2.setOnClickListener(new ClickHandler(owner, 1));
            }
            return;
        }
        }
    }
}
