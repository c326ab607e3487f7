package app.ui.callbacks;

import com.airbnb.lottie.m_2;
import com.lantelor.lovespouse.module.hd.InitiateInvitationActivity;

import java.util.TimerTask;

/**
 * Timer task that posts its work to the UI thread of the {@link InitiateInvitationActivity}.
 */
public final class InitiateInvitationTimerTask extends TimerTask {

    public final InitiateInvitationActivity activity;

    public InitiateInvitationTimerTask(InitiateInvitationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        m_2 evaluateProcess = new m_2(this, 0xE);
        this.activity.runOnUiThread(evaluateProcess);
    }
}
