/*
 * Waits until the user releases the first vertical seek bar, then stores the final value in the
 * customize mode's sdStrength and calls sendStrength. Dragging alone sends nothing, because
 * onStart and onProgressChanging are empty.
 */
package app.bridge;

import com.lantelor.lovespouse.common.view.VerticalSeekBar;
import com.lantelor.lovespouse.module.home.CustomizeMode;

/**
 * 定制模式第一个SeekBar监听器
 */
public final class CustomizeFirstSeekListener implements VerticalSeekBar.VerticalSeekBarListener {
    public final CustomizeMode mode;

    public CustomizeFirstSeekListener(CustomizeMode mode) {
        this.mode = mode;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onProgressChanging() {

    }

    @Override
    public void onStopTracking(int mProgressValue) {
        mode.sdStrength = mProgressValue;
        mode.sendStrength();
    }
}
