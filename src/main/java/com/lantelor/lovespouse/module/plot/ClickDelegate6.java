/*
 * Calls the detail activity's clickView for each debounced tap on its view; rapid repeats are
 * swallowed by the base listener first.
 */
package com.lantelor.lovespouse.module.plot;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class ClickDelegate6 extends DebouncingOnClickListener {
  public final PlotDetailActivity activity;
  
  public ClickDelegate6(PlotDetailActivity paramPlotDetailActivity) {
    this.activity = paramPlotDetailActivity;
  }
  
  @Override
  public final void doClick(View paramView) {
    this.activity.clickView(paramView);
  }
}
