/*
 * Click handler for dialogs on the dynamic detail screen, switching on the position fixed at
 * construction. Position 0 replaces the current dialog with a price confirm dialog whose confirm
 * button is a ConfirmClickListener for the activity's frequency with code 8. Any other position
 * opens the recharge screen with extras built from the current dialog plus one string pair.
 */
package app.sq.ui;

import android.os.Bundle;
import android.view.View;

import app.chat.holder.ConfirmClickListener;
import util.Logger2;
import util.WindowUtils;

import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.common.bean.Frequency;
import com.lantelor.lovespouse.common.utils.DialogHelper;
import com.lantelor.lovespouse.module.sj.ToRechargeActivity;
import com.lantelor.lovespouse.module.sq.DynamicDetailActivity;

/**
 * 跳转充值
 */
public final class DynamicDetailRechargeListener implements View.OnClickListener {

    public final int position;
    public final DynamicDetailActivity activity;

    public DynamicDetailRechargeListener(DynamicDetailActivity activity, int position) {
        this.position = position;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (position) {
            case 0:
                // The open dialog is dismissed before activity.dialog is overwritten, so it is not
                // left on screen behind the new one.
                activity.dialog.dismiss();
                Frequency dynamic = activity.frequency;
                // selectedIndex is set to -1 before the confirm dialog is built.
                activity.selectedIndex = -1;
                activity.dialog = DialogHelper.createSimpleDialog(activity,
                        activity.getString(R.string.format_frequency_unlock_dynamic_price), true,
                        new ConfirmClickListener(activity, dynamic, 8));
                break;

            default:
                // The Bundle comes from WindowUtils.createBundle on the current dialog, and the
                // added key and value both come from the decode chain.
                Bundle bundle = WindowUtils.createBundle(activity.dialog);
                bundle.putString(DynamicDetailActivity.decode(DynamicDetailActivity.decode(DynamicDetailActivity.decode(""))),
                        DynamicDetailActivity.decode(DynamicDetailActivity.decode(DynamicDetailActivity.decode(""))));
                Logger2.startActivityWithExtras(activity, ToRechargeActivity.class, bundle);
                break;
        }
    }
}
