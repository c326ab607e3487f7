package com.lantelor.lovespouse.common.view;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.widget.SnapLinearSmoothScroller;

/**
 * Vertical list whose smooth scroll brings the target item to the top of the list.
 */
public class LinearLayoutManagerScrollTop extends LinearLayoutManager {
    public final Context context;

    public LinearLayoutManagerScrollTop(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        SnapLinearSmoothScroller scroller = new SnapLinearSmoothScroller(context);
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }
}
