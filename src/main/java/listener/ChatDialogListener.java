package listener;

import android.view.View;

import com.lantelor.lovespouse.common.im.chat.ChatActivity;
import com.lantelor.lovespouse.module.sj.ToRechargeActivity;

import util.Logger2;
import util.WindowUtils;

/** "Not enough balance" dialog of a call from the chat: closes it and opens the recharge screen. */
public final class ChatDialogListener implements View.OnClickListener {
    public final ChatActivity activity;
    public final int kind;

    public ChatDialogListener(ChatActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        Logger2.startActivityWithBundle(activity, ToRechargeActivity.class, WindowUtils.createBundle(activity.dialog));
    }
}
