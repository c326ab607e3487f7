package androidx.activity;

import com.lantelor.lovespouse.kgl.exercise.CountdownTickTask;
import com.lantelor.lovespouse.kgl.exercise.InitialCountdownTask;

/**
 * Runs one of several posted actions on {@link #target}, selected by {@link #taskId}.
 */
public final class k implements Runnable {
    public final Object target;
    public final int taskId;

    public k(Object target, int taskId) {
        this.target = target;
        this.taskId = taskId;
    }

    @Override
    public final void run() {
        switch (taskId) {
            case 13:
                // The recording reached its time limit: end it as if released.
                ((app.capture.ui.AudioPlayer) target).stopRecording();
                ((app.capture.ui.AudioPlayer) target).resetState(true);
                ((app.capture.ui.AudioPlayer) target).listener = null;
                return;
            case 14:
                // The first start counts down like any later round.
                new TaskRunnable(new CountdownTickTask(((InitialCountdownTask) target).activity), 17).run();
                return;
            case 20:
                // The buyer left the store's purchase sheet: the recharge page stops waiting.
                ((com.lantelor.lovespouse.module.mine.RechargeGoldActivity.PurchaseCallback) target).owner.dismissProgress();
                return;
            default:
        }
    }
}
