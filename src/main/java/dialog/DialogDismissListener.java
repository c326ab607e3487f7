package dialog;

import android.content.DialogInterface;

import com.lantelor.lovespouse.module.sj.WorldFragment;

/**
 * When the world page's membership dialog closes, the page looks for messages again.
 */
public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final WorldFragment fragment;

    public DialogDismissListener(WorldFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        fragment.polling = true;
        fragment.msgHandler.removeMessages(5);
        fragment.msgHandler.sendEmptyMessageDelayed(5, 1000L);
    }
}
