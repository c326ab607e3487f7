/*
 * A debounced click handler used by two screens. Each constructor sets one target and leaves the
 * other null, and doClick forwards the view to whichever one is set.
 */
package com.lantelor.lovespouse.module.companion;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/** The submit button of both create screens: the photo one and the free one. */
public final class SubmitClickListener extends DebouncingOnClickListener {
  public final AiCreatePhotoActivity activity;
    public final AiFreeCreateActivity freeActivity;

    public SubmitClickListener(AiCreatePhotoActivity activity) {
        super();
        this.activity = activity;
        this.freeActivity = null;
    }

    public SubmitClickListener(AiFreeCreateActivity activity) {
        this.activity = null;
        this.freeActivity = activity;
    }

    @Override
  public final void doClick(View view) {
    // With the photo screen as target, its clickView validates and uploads; otherwise
    // AiFreeCreateActivity handles the click.
    if (activity != null) {
      activity.clickView(view);
    } else {
        this.freeActivity.clickView(view);
    }
  }

}
