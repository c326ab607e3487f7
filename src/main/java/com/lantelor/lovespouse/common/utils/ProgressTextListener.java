package com.lantelor.lovespouse.common.utils;

import android.widget.SeekBar;
import android.widget.TextView;

/** A seek bar without an icon: shows its progress and passes it to the callback as a string. */
public final class ProgressTextListener implements SeekBar.OnSeekBarChangeListener {
    public final TextView progressText;
    public final DialogHelper.StringCallback listener;

    public ProgressTextListener(TextView progressText, DialogHelper.StringCallback listener) {
        this.progressText = progressText;
        this.listener = listener;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        progressText.setText(String.valueOf(progress));
        listener.onResult(String.valueOf(progress));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        progressText.setText(String.valueOf(seekBar.getProgress()));
        listener.onResult(String.valueOf(seekBar.getProgress()));
    }
}
