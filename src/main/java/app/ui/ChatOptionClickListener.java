/*
 * Handles a button in a chat dialog. Option 0 opens the recharge screen with a bundle built from
 * the current dialog. Any other value dismisses the dialog and deletes the chat partner from the
 * friend list, with ChatStartCallback receiving the outcome.
 */
package app.ui;

import android.os.Bundle;
import android.view.View;

import com.tencent.imsdk.v2.V2TIMManager;
import com.lantelor.lovespouse.common.im.chat.ChatActivity;
import com.lantelor.lovespouse.module.sj.ToRechargeActivity;

import util.Logger2;
import util.WindowUtils;

import java.util.ArrayList;

public final class ChatOptionClickListener implements View.OnClickListener {


    public final int option;
    public final ChatActivity activity;


    public ChatOptionClickListener(ChatActivity activity, int option) {
        this.option = option;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        int i = this.option;
        ChatActivity activity = this.activity;
        switch (i) {
            case 0:
                // The dialog is not dismissed on this path. WindowUtils builds the bundle from it,
                // and one more decoded key and value are added before ToRechargeActivity starts.
                Bundle bundle = WindowUtils.createBundle(activity.dialog);
                bundle.putString(ChatActivity.decodeString(ChatActivity.decodeString(ChatActivity.decodeString(""))), ChatActivity.decodeString(ChatActivity.decodeString(ChatActivity.decodeString(""))));
                Logger2.startActivity(activity, ToRechargeActivity.class, bundle);
                break;
            default:
                activity.dialog.dismiss();
                ArrayList<String> arrayList = new ArrayList<>();
                arrayList.add(activity.userInfo.id);
                // The list holds only activity.userInfo.id, and the 2 is passed through to the SDK
                // as the delete type.
                V2TIMManager.getFriendshipManager().deleteFromFriendList(arrayList, 2, new ChatStartCallback(activity));
                break;
        }
    }
}
