/*
 * Commits a seek in ExploreModeActivity only when the touch ends, so dragging the bar changes
 * nothing until the finger lifts. Then the bar's progress becomes elapsedSeconds, segmentIndex is
 * set at five segments per second, and the time label is reformatted.
 */
package com.lantelor.lovespouse.module.home;

import android.widget.SeekBar;

import com.lantelor.lovespouse.common.utils.CommonUtils;

// SeekBar callback for ExploreModeActivity progress updates
public final class ExploreModeActivitySeekListener implements SeekBar.OnSeekBarChangeListener {
    public final ExploreModeActivity activity;

    public ExploreModeActivitySeekListener(ExploreModeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
    }

    @Override
    public final void onStartTrackingTouch(SeekBar bar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar bar) {
        activity.elapsedSeconds = bar.getProgress();
        // Five segments per second: progress 12 gives segmentIndex 60.
        activity.segmentIndex = activity.elapsedSeconds * 5;
        activity.tvTime.setText(CommonUtils.formatSeconds(bar.getProgress()));
    }
}
