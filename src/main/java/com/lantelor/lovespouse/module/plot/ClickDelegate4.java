/*
 * Delivers a debounced tap on its bound view to the detail activity's clickView, which tells the
 * views apart by the View argument it receives.
 */
package com.lantelor.lovespouse.module.plot;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class ClickDelegate4 extends DebouncingOnClickListener {
  public final PlotDetailActivity activity;
  
  public ClickDelegate4(PlotDetailActivity paramPlotDetailActivity) {
    this.activity = paramPlotDetailActivity;
  }
  
  @Override
  public final void doClick(View paramView) {
    this.activity.clickView(paramView);
  }
}
