/*
 * Debounced click listener that can serve either a DrRzActivity or an InformationEditingActivity;
 * each constructor sets one owner and leaves the other null.
 */
package com.lantelor.lovespouse.module.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class FmVideoClickListener extends DebouncingOnClickListener {
  public final DrRzActivity activity;
  public final InformationEditingActivity editingActivity;

  public FmVideoClickListener(DrRzActivity activity) {
    this.activity = activity;
    this.editingActivity = null;
  }

  public FmVideoClickListener(InformationEditingActivity activity) {
    this.activity = null;
    this.editingActivity = activity;
  }

  @Override
  public final void doClick(View view) {
    // The DrRzActivity owner is checked first; the editing activity is used only when no
    // DrRzActivity was given.
    if (activity != null) {
      activity.onClickView(view);
    } else {
      editingActivity.onClickView(view);
    }
  }
}
