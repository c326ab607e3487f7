/*
 * Forwards debounced clicks on the view bound from R.id.tv_two to the activity's shared clickView
 * method, passing the clicked view so one handler serves every control.
 */
package com.lantelor.lovespouse.module.plot;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class PlotOneDetailActivity_ViewBinding$TvTwoClickListener extends DebouncingOnClickListener {
  public final PlotOneDetailActivity target;

  public PlotOneDetailActivity_ViewBinding$TvTwoClickListener(PlotOneDetailActivity target) {
    this.target = target;
  }

  @Override
  public final void doClick(View p0) {
    // DebouncingOnClickListener calls doClick only for clicks it lets through, so rapid repeat
    // taps do not all reach clickView.
    target.clickView(p0);
  }
}
