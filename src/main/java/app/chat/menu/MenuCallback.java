/*
 * Connects a chat popup menu to message actions. When entry i is picked, it looks up the i-th menu
 * item on the message layout and runs that item's action with the stored position and message.
 */
package app.chat.menu;

import app.chat.ChatMessageInfo;
import app.base.ChatPopupMenu;

import messagemenu.MenuItem;
import messagemenu.MessageAction;

import com.lantelor.lovespouse.common.im.chat.layout.message.MessageLayout;

public final class MenuCallback
        implements ChatPopupMenu.Listener
{
    public final MessageLayout messageLayout;
    public final int position;
    public final ChatMessageInfo message;

    public MenuCallback(MessageLayout messagelayout, int i, ChatMessageInfo c)
    {
        messageLayout = messagelayout;
        position = i;
        message = c;
    }

    @Override
    public final void onShow()
    {
    }

    @Override
    public final void onSelect(int i)
    {
        // The picked index must line up with messageLayout.items; an item with no action is
        // ignored.
        MessageAction action = ((MenuItem)messageLayout.items.get(i)).action;
        if (action != null)
        {
            action.onMessageAction(position, message);
        }
    }
}
