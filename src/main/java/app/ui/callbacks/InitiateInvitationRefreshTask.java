package app.ui.callbacks;

import androidx.activity.UiTaskRunnable;

import com.lantelor.lovespouse.module.hd.InitiateInvitationActivity;

import java.util.TimerTask;

/**
 * Timer task that posts its work to the UI thread of the {@link InitiateInvitationActivity}.
 */
public final class InitiateInvitationRefreshTask extends TimerTask {

    public final InitiateInvitationActivity activity;

    public InitiateInvitationRefreshTask(InitiateInvitationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        UiTaskRunnable refreshTask = new UiTaskRunnable(this, 0xC);
        this.activity.runOnUiThread(refreshTask);
    }
}
