/*
 * Shows rlInput (VISIBLE, 0) while the watched view has focus and hides it (GONE, 8) as soon as
 * focus leaves.
 */
package com.lantelor.lovespouse.module.hd;

import android.view.View;

public final class RlInputFocusListener implements View.OnFocusChangeListener {
    public final VideoCallActivity activity;

    public RlInputFocusListener(VideoCallActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        this.activity.rlInput.setVisibility(z ? 0 : 8);
    }
}
