/*
 * Forwards debounced clicks on the view bound from R.id.iv_open to the activity's shared clickView
 * method, passing the clicked view so one handler serves every control.
 */
package com.lantelor.lovespouse.module.plot;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class PlotOneDetailActivity_ViewBinding$IvOpenClickListener extends DebouncingOnClickListener {
  public final PlotOneDetailActivity target;

  public PlotOneDetailActivity_ViewBinding$IvOpenClickListener(PlotOneDetailActivity target) {
    this.target = target;
  }

  @Override
  public final void doClick(View p0) {
    // The view argument is what lets clickView tell this control apart from the others that route
    // to it.
    target.clickView(p0);
  }
}
