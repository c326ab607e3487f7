/*
 * A debounced click handler for the clear icon. It hands the view to
 * AiCreatePhotoActivity.clickView, where the view id selects the clearing branch.
 */
package com.lantelor.lovespouse.module.companion;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class ClearPhotoClickListener extends DebouncingOnClickListener {
  public final AiCreatePhotoActivity activity;

    public ClearPhotoClickListener(AiCreatePhotoActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
  public final void doClick(View view) {
    activity.clickView(view);
  }

}
