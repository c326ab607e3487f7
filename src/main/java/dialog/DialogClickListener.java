package dialog;

import android.view.View;

import com.lantelor.lovespouse.module.sj.ToRechargeActivity;
import com.lantelor.lovespouse.module.sj.WorldFragment;

import util.Logger2;

/**
 * Buttons of the world page's dialogs: 0 closes the notice, 1 takes the membership offer to the recharge page.
 */
public final class DialogClickListener implements View.OnClickListener {
    public final WorldFragment fragment;
    public final int action;

    public DialogClickListener(WorldFragment fragment, int action) {
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        if (action == 0) {
            fragment.pendingDialog.dismiss();
        } else {
            fragment.tipDialog.dismiss();
            Logger2.startActivity(fragment.getActivity(), ToRechargeActivity.class);
        }
    }
}
