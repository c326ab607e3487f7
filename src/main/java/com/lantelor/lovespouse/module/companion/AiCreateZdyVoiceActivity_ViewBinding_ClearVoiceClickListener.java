/*
 * Forwards clicks on the clear-voice icon to AiCreateZdyVoiceActivity.clickView. Before that,
 * ButterKnife's DebouncingOnClickListener holds back clicks that arrive too close together.
 */
package com.lantelor.lovespouse.module.companion;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class AiCreateZdyVoiceActivity_ViewBinding_ClearVoiceClickListener extends DebouncingOnClickListener {
    public final AiCreateZdyVoiceActivity activity;

    public AiCreateZdyVoiceActivity_ViewBinding_ClearVoiceClickListener(AiCreateZdyVoiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        activity.clickView(view);
    }
}
