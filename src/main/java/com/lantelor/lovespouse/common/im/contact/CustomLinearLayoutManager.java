/*
 * A LinearLayoutManager for the contact list whose layout pass catches and discards
 * IndexOutOfBoundsException instead of letting it reach RecyclerView. Apart from that, it behaves
 * like the base class.
 */
package com.lantelor.lovespouse.common.im.contact;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class CustomLinearLayoutManager extends LinearLayoutManager {

    public CustomLinearLayoutManager(Context context) {
        super(context);
    }

    public CustomLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public final void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            // Exceptions of other types still propagate. After a caught exception, the pass simply
            // returns.
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException ignored) {
            // 忽略数据不同步时的越界异常
        }
    }
}
