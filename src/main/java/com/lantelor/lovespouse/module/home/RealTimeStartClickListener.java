/*
 * Sends clicks on iv_start to FragmentRealTimeDynamic.clickView. DebouncingOnClickListener filters
 * rapid repeat clicks, so one double tap does not start and immediately stop timing.
 */
package com.lantelor.lovespouse.module.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class RealTimeStartClickListener extends DebouncingOnClickListener {
    public final FragmentRealTimeDynamic target;
    public RealTimeStartClickListener(FragmentRealTimeDynamic target) {
        super();
        this.target = target;
    }
    @Override
    public void doClick(View view) {
        target.clickView(view);
    }
}
