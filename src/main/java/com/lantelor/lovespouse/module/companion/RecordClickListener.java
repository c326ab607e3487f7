/*
 * A debounced click handler for the record button. clickView uses the activity's state to decide
 * whether the tap starts or stops recording.
 */
package com.lantelor.lovespouse.module.companion;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class RecordClickListener extends DebouncingOnClickListener {
  public final AiCreateLzVoiceActivity activity;

    public RecordClickListener(AiCreateLzVoiceActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
  public final void doClick(View view) {
    activity.clickView(view);
  }

}
