/*
 * Handles two callbacks for the control screen. A title confirmed in a text dialog resets the
 * recording state, clears the share flag and uploads the recording under that title. A mode tapped
 * in the open sliding pane first stops an active typing recording and shows the record dialog. It
 * then either opens a confirmation dialog or switches mode at once. The pane is closed whenever a
 * tap arrives while it is open.
 */
package com.lantelor.lovespouse.module.home;

import android.text.TextUtils;

import androidx.slidingpanelayout.widget.SlidingPaneLayout;

import app.adapter.SelectableIconAdapter;
import app.base2.DeviceInfoHelper;
import app.bridge.ControlDialogClickListener;
import app.ui.ClickHandler;

import com.lantelor.lovespouse.common.utils.DialogHelper;
import com.lantelor.lovespouse.common.utils.PrefsHelper;
import com.lantelor.lovespouse.common.utils.TypingRecorder;

/**
 * 描述：模式选择回调.
 */
public final class ControlActivityListener implements SelectableIconAdapter.IconSelectListener, DialogHelper.StringCallback {

    public final ControlActivity activity;

    public ControlActivityListener(ControlActivity controlActivity) {
        this.activity = controlActivity;
    }

    @Override
    public final void onInputConfirmed(String title) {
        ControlActivity controlActivity = ControlActivity.instance;
        activity.resetRecording();
        activity.shareToDynamic = false;
        activity.uploadRecord(title);
    }

    @Override
    public final void selectItem(int position) {

        // Taps are ignored entirely while the pane is closed. Tapping the mode that is already
        // current does nothing but close the pane.
        if (activity.slidingPaneLayout.isOpen()) {
            if (activity.currentIndex != position) {
                if (TypingRecorder.getInstance().recording) {
                    // Pending what=0 messages on the timer handler are dropped before the
                    // recorder's paused and recording flags are cleared and the record dialog is
                    // shown with argument 2.
                    activity.timerHandler.removeMessages(0);
                    TypingRecorder recorder = TypingRecorder.getInstance();
                    recorder.paused = false;
                    recorder.recording = false;
                    activity.showRecordDialog(2);
                 }

                // A confirmation dialog is shown only when PrefsHelper's flag is set and the
                // tapped mode has a non-empty value other than DEFAULT_MODE. Every other case,
                // including an empty value, selects the mode directly.
                if (PrefsHelper.getFlag() && !TextUtils.isEmpty(activity.modes.get(position).value) && !activity.modes.get(position).value.equals(DeviceInfoHelper.DEFAULT_MODE)) {
                    activity.dialog = DialogHelper.showConfirmDialog(activity, activity.getString(2131821013), activity.getString(2131821203),
                            activity.getString(2131821472), activity.getString(2131821014), false, new ControlDialogClickListener(activity, 1), new ClickHandler(activity, 17));
                } else {
                    activity.selectMode(position);
                }
            }

            activity.slidingPaneLayout.closePane();
        }
    }
}
