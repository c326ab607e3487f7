/*
 * Receives text from a dialog or from TypingRecorder and acts on ControlActivity, with the type
 * fixed at construction choosing the branch. For type 0 the text goes to uploadRecord, but only
 * once the activity's lzSeconds has reached 60; before that, the dialog is dismissed, the
 * recording is reset and both share flags are raised. For other types a two-character reading
 * becomes a speed. That speed is appended to the activity's chartIndexes window and redrawn on the
 * slLzBx chart. The callback keeps no state of its own and reads and writes the activity's fields
 * directly.
 */
package com.lantelor.lovespouse.module.home;

import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.common.utils.CommonUtils;
import com.lantelor.lovespouse.common.utils.DialogHelper;
import com.lantelor.lovespouse.common.utils.ToastUtils;
import com.lantelor.lovespouse.common.utils.TypingRecorder;

import app.widget.SuitLine;

import java.util.ArrayList;

// Input callback for ControlActivity: type 0 uploads a finished recording, any other type feeds the live chart.
public final class ControlActivityCallback implements DialogHelper.StringCallback, TypingRecorder.Callback {
    public final ControlActivity activity;
    /**
     * Fixed at construction; 0 selects the upload branch of onInputResult, and any other value
     * selects the chart branch.
     */
    public final int type;

    public ControlActivityCallback(ControlActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onInputResult(String inputText) {
        switch (type) {
            case 0:
                // Below 60 seconds only the toast is shown, so the dialog stays open and the
                // recording is not reset or uploaded.
                if (activity.lzSeconds < 60) {
                    ToastUtils.showLongToast(activity.getString(R.string.string_061));
                } else {
                    activity.dialog.dismiss();
                    activity.resetRecording();
                    activity.shareToExplore = true;
                    activity.shareToDynamic = true;
                    activity.uploadRecord(inputText);
                }
                break;
            default:
                // Only two-character input whose last character is numeric is used; anything else
                // leaves the chart and both lists untouched.
                if (inputText.length() == 2 && CommonUtils.isNumeric(inputText.substring(inputText.length() - 1))) {
                    int speed;
                    // 20 is the one value mapped to 10. Every other accepted input keeps only its
                    // last digit, so "15" gives 5 and "07" gives 7.
                    if (CommonUtils.isNumeric(inputText) && Integer.parseInt(inputText) == 20) {
                        speed = 10;
                    } else {
                        speed = Integer.parseInt(inputText.substring(inputText.length() - 1));
                    }
                    // The entry list is rebuilt from scratch on every reading, so the chart
                    // receives exactly one SuitLine per value in chartIndexes, in the same order.
                    activity.chartEntries = new ArrayList<>();
                    // Keep at most 30 points on the chart
                    if (activity.chartIndexes.size() >= 30) {
                        // Removing one element before adding keeps the window at a constant size
                        // once full, dropping the oldest reading first.
                        activity.chartIndexes.remove(0);
                    }
                    activity.chartIndexes.add(speed);
                    for (int i = 0; i < activity.chartIndexes.size(); i++) {
                        // Each entry takes its label from decodeString and its value from the
                        // stored speed as a float.
                        activity.chartEntries.add(new SuitLine(ControlActivity.decodeString(ControlActivity.decodeString(ControlActivity.decodeString(""))), (float) activity.chartIndexes.get(i)));
                    }
                    // The lists are updated even when the chart view is null; only the setData
                    // call is skipped.
                    if (activity.slLzBx != null) {
                        activity.slLzBx.setData(activity.chartEntries);
                    }
                }
                break;
        }
    }
}
