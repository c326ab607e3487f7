/*
 * Handles the buttons of ControlActivity's recording dialog, with the type fixed at construction
 * choosing the action. Type 0 only calls resetRecording. Any other type dismisses the dialog,
 * clears both the paused and recording flags of the TypingRecorder instance, and returns the timer
 * view and start icon to their idle look.
 */
package com.lantelor.lovespouse.module.home;

import android.view.View;

import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.common.utils.TypingRecorder;

// Click listener for the recording dialog of ControlActivity
public final class ControlActivityClickListener implements View.OnClickListener {
    public final ControlActivity activity;
    public final int type;

    public ControlActivityClickListener(ControlActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View unused) {
        switch (type) {
            case 0:
                activity.resetRecording();
                break;
            default:
                activity.dialog.dismiss();
                TypingRecorder recorder = TypingRecorder.getInstance();
                recorder.paused = false;
                recorder.recording = false;
                // Hiding slLzTime and restoring the start icon keep the screen in line with the
                // recorder flags just cleared.
                activity.slLzTime.setVisibility(View.GONE);
                activity.ivLz.setImageResource(R.mipmap.start);
                break;
        }
    }
}
