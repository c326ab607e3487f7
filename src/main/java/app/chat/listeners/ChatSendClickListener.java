/*
 * Handles taps on the send area through the current chat activity, and does nothing when there is
 * none.
 */
package app.chat.listeners;

import android.view.View;

import com.lantelor.lovespouse.common.bean.GiftItem;
import com.lantelor.lovespouse.common.im.chat.ChatActivity;

import java.util.ArrayList;

public final class ChatSendClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View v) {
        ChatActivity activity = ChatActivity.instance;
        if (activity != null) {
            ArrayList<GiftItem> arrayList = activity.giftItems;
            // A null list and a size-zero list both count as empty and trigger requestList instead
            // of the dialog; a non-empty list opens the gift dialog.
            if (arrayList == null || arrayList.size() <= 0) {
                activity.historyLoader.requestList();
            } else {
                activity.showGiftDialog();
            }
        }
    }
}
