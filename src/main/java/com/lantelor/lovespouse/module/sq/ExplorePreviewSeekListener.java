/*
 * Applies a seek bar position to the explore preview only when the user lets go of the thumb; the
 * change and start callbacks do nothing.
 */
package com.lantelor.lovespouse.module.sq;

import android.widget.SeekBar;

import com.lantelor.lovespouse.common.utils.CommonUtils;

/**
 * 探索预览页面的进度条监听，拖拽结束时更新进度与时间提示。
 */
public final class ExplorePreviewSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final ExplorePreviewActivity activity;

    public ExplorePreviewSeekListener(ExplorePreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        activity.elapsed = seekBar.getProgress();
        // The index is five times the progress, so progress 12 gives index 60.
        activity.index = activity.elapsed * 5;
        activity.tvTime.setText(CommonUtils.formatTime(seekBar.getProgress()));
    }
}
