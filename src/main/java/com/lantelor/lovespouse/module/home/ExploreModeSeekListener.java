/*
 * Commits a seek on ExploreMode only when the touch ends. It copies the bar's progress into
 * elapsedSeconds, sets currentIndex to five times that value and reformats tvTime, while the drag
 * itself and the progress callbacks do nothing.
 */
package com.lantelor.lovespouse.module.home;

import android.widget.SeekBar;

import com.lantelor.lovespouse.common.utils.CommonUtils;

// SeekBar callback for ExploreMode progress updates
public final class ExploreModeSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final ExploreMode mode;

    public ExploreModeSeekListener(ExploreMode mode) {
        this.mode = mode;
    }

    @Override
    public final void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
    }

    @Override
    public final void onStartTrackingTouch(SeekBar bar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar bar) {
        mode.elapsedSeconds = bar.getProgress();
        // Five index steps per second: progress 30 gives currentIndex 150.
        mode.currentIndex = mode.elapsedSeconds * 5;
        mode.tvTime.setText(CommonUtils.formatSeconds(bar.getProgress()));
    }
}
