/*
 * Handles clicks in the scenario screen's dialog. Action 0 closes the dialog and finishes the
 * activity. Any other action gets a Bundle from WindowUtils.dismissToBundle for the dialog, adds
 * one string extra and opens the recharge screen with it.
 */
package app.bridge;

import android.os.Bundle;
import android.view.View;

import com.lantelor.lovespouse.module.home.ScenarioModeActivity;
import com.lantelor.lovespouse.module.sj.ToRechargeActivity;

import util.Logger2;
import util.WindowUtils;

/**
 * 点击事件响应:取消和跳转充值
 */
public final class ScenarioClickListener implements View.OnClickListener {
    public final int action;
    public final ScenarioModeActivity activity;

    public ScenarioClickListener(ScenarioModeActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        switch (action){
            case 0->{
                 activity.dialog.dismiss();
                 activity.finish();
            }
            default->{

                // Unlike action 0, the scenario activity is not finished here, so it stays on the
                // back stack beneath the recharge screen.
                Bundle bundle = WindowUtils.dismissToBundle(activity.dialog);
                bundle.putString(ScenarioModeActivity.decodeString(ScenarioModeActivity.decodeString(ScenarioModeActivity.decodeString(""))), ScenarioModeActivity.decodeString(ScenarioModeActivity.decodeString(ScenarioModeActivity.decodeString(""))));
                Logger2.startActivityWithExtras(activity, ToRechargeActivity.class, bundle);
            }
        }
    }
}
