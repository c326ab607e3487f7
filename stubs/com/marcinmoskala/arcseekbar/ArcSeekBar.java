package com.marcinmoskala.arcseekbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the arc seek bar library (not served): a plain view that keeps a progress value
 * and tells its listener (field {@code a}, as the minified library names it) when it changes.
 */
public class ArcSeekBar extends View {
    public ProgressListener a;
    private int progress;

    public ArcSeekBar(Context context) {
        super(context);
    }

    public ArcSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setProgress(int progress) {
        this.progress = progress;
        if (a != null) {
            a.invoke(progress);
        }
    }
}
