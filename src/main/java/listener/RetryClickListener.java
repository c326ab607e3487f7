package listener;

import android.view.View;

import com.lantelor.lovespouse.common.im.chat.ChatActivity;
import com.lantelor.lovespouse.common.im.chat.ChatActivityDialogCallback;
import com.lantelor.lovespouse.module.sj.ToRechargeActivity;

import util.Logger2;
import util.WindowUtils;

/** "Not enough gold coins" dialog of a gift in the chat: closes it and opens the recharge screen. */
public final class RetryClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public RetryClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        ChatActivity activity = ((ChatActivityDialogCallback) target).chatActivity;
        Logger2.startActivityWithBundle(activity, ToRechargeActivity.class, WindowUtils.createBundle(activity.retryDialog));
    }
}
