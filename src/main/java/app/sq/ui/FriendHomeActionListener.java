/*
 * Click handler for the friend home screen, switching on the position fixed at construction.
 * Position 0 opens recharge with extras from the current dialog. Position 1 opens a menu dialog
 * whose items are a ConfirmClickListener for the viewed user with code 11 and another
 * FriendHomeActionListener at position 2. Any other position swaps the dialog for a price confirm
 * dialog handled by FriendHomeDialogListener at position 1.
 */
package app.sq.ui;

import android.os.Bundle;
import android.view.View;

import app.chat.holder.ConfirmClickListener;
import util.Logger2;
import util.WindowUtils;

import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.common.utils.DialogHelper;
import com.lantelor.lovespouse.module.sj.ToRechargeActivity;
import com.lantelor.lovespouse.module.sq.FriendHomeActivity;

public final class FriendHomeActionListener implements View.OnClickListener {

    public final int position;
    public final FriendHomeActivity activity;

    public FriendHomeActionListener(FriendHomeActivity activity, int position) {
        this.position = position;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        FriendHomeActivity w_instance;
        switch (position) {
            case 0:
                w_instance = activity;
                Bundle bundle = WindowUtils.createBundle(w_instance.dialog);
                bundle.putString(FriendHomeActivity.decode(FriendHomeActivity.decode(FriendHomeActivity.decode(""))),
                        FriendHomeActivity.decode(FriendHomeActivity.decode(FriendHomeActivity.decode("")))); // 跳转充值
                Logger2.startActivityWithExtras(w_instance, ToRechargeActivity.class, bundle);
                break;

            case 1:
                w_instance = activity;
                // ConfirmClickListener receives the viewed user's id as a String.
                String userId = String.valueOf(w_instance.userId);
                // The second menu item routes back into this class at position 2, which reaches
                // the default branch below.
                w_instance.dialog = DialogHelper.showMenuDialog(w_instance, null,
                        new ConfirmClickListener(w_instance, userId, 11),
                        new FriendHomeActionListener(w_instance, 2));
                break;

            default:
                w_instance = activity;
                // The open dialog is dismissed before activity.dialog is replaced, so it is not
                // left on screen behind the new one.
                w_instance.dialog.dismiss();
                w_instance.dialog = DialogHelper.createSimpleDialog(w_instance,
                        w_instance.getString(R.string.format_frequency_unlock_dynamic_price), true,
                        new FriendHomeDialogListener(w_instance, 1));
                break;
        }
    }
}
