package com.lantelor.lovespouse.common.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.slidingpanelayout.widget.SlidingPaneLayout;

/**
 * The sliding pane of the control screen: the mode drawer on the left, the control content over it.
 */
public class PageEnabledSlidingPaneLayout extends SlidingPaneLayout {
    public PageEnabledSlidingPaneLayout(Context context) {
        super(context);
    }

    public PageEnabledSlidingPaneLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
