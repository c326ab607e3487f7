/*
 * Hides the owning fragment's tip text once the timer fires, first switching from the timer thread
 * to the activity's UI thread.
 */
package com.lantelor.lovespouse.module.home;

import android.view.View;
import android.widget.TextView;


import java.util.TimerTask;

public final class HideTipTask extends TimerTask {
    public final VideoShockMode mode;

    public HideTipTask(VideoShockMode owner) {
        this.mode = owner;
    }

    @Override
    public void run() {
        VideoShockMode mode = this.mode;

        // A detached fragment has no activity, so the tip stays as it is.
        if (mode.getActivity() != null) {
            mode.getActivity().runOnUiThread(() -> hideTip(this));
        }
    }

    public static void hideTip(HideTipTask task) {
        VideoShockMode mode = task.mode;

        TextView tv = mode.tvQpTip;

        tv.setVisibility(View.GONE);
    }
}
