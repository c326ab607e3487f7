/*
 * Gives each RecyclerView item a fixed gap on its right edge, in pixels, taken from the
 * constructor argument.
 */
package com.lantelor.lovespouse.common.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    public final int spacing;

    public SpacingItemDecoration(int i) {
        super();
        this.spacing = i;
    }

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        super.getItemOffsets(rect, view, recyclerView, state);
        // super clears the rect first, so only the right side is set. With spacing 16, every item,
        // the last one included, gets 16 px to its right.
        rect.right = this.spacing;
        recyclerView.getChildLayoutPosition(view);
        recyclerView.getChildLayoutPosition(view);
        state.getItemCount();
    }
}
