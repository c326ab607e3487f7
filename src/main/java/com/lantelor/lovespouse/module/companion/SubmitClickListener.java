package com.lantelor.lovespouse.module.companion;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class SubmitClickListener extends DebouncingOnClickListener {
  public final AiCreatePhotoActivity activity;

    public SubmitClickListener(AiCreatePhotoActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
  public final void doClick(View view) {
    activity.clickView(view);
  }

}
