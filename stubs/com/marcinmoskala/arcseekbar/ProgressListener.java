package com.marcinmoskala.arcseekbar;

/**
 * Stand-in for the arc seek bar library (not served): told the new progress of an ArcSeekBar.
 */
public interface ProgressListener {
    void invoke(int progress);
}
