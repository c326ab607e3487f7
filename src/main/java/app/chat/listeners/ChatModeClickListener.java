/*
 * Forwards a tap on the mode area to the current chat activity as a call-permission request with
 * code 2, and does nothing when no chat activity instance exists.
 */
package app.chat.listeners;

import android.view.View;

import com.lantelor.lovespouse.common.im.chat.ChatActivity;

public final class ChatModeClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View v) {
        ChatActivity activity = ChatActivity.instance;
        if (activity != null) {
            activity.requestCallPermission(2);
        }
    }
}
