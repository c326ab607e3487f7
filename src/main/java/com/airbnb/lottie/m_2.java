package com.airbnb.lottie;

import app.exercise.ui.KegelTickTask;
import com.lantelor.lovespouse.kgl.exercise.StartKegelActivity;

/**
 * Runs one of several posted actions on {@link #target}, selected by {@link #taskId}.
 */
public final class m_2 implements Runnable {
    public final Object target;
    public final int taskId;

    public m_2(Object target, int taskId) {
        this.target = target;
        this.taskId = taskId;
    }

    @Override
    public final void run() {
        switch (taskId) {
            case 9:
                // The chat's keyboard or emoji panel came up: the messages scroll to the last one.
                ((app.base.InputListener) ((com.lantelor.lovespouse.common.im.chat.layout.input.InputLayout) target).lineCountListener).scrollToBottom();
                return;
            case 13: {
                // Every tick of a running exercise keeps the pressure the device last reported.
                StartKegelActivity activity = ((KegelTickTask) target).activity;
                if (activity.active) {
                    activity.history.add(activity.progressValue);
                }
                return;
            }
            case 20:
                // The store knows no product for the chosen package.
                noProduct(((com.lantelor.lovespouse.module.mine.RechargeGoldActivity.PurchaseCallback) target).owner);
                return;
            case 21:
                noProduct(((com.lantelor.lovespouse.module.mine.ScanDetailActivity.PurchaseListener) target).owner);
                return;
            default:
        }
    }

    private static void noProduct(app.base2.BaseActivity activity) {
        activity.dismissProgress();
        com.lantelor.lovespouse.common.utils.ToastUtils.showLongToast(activity.getString(com.lantelor.lovespouse.R.string.toast_only_google_pay));
    }
}
