package com.lantelor.lovespouse.module.hd.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Holder of the world page's drift-bottle list.
 */
public class LiveChatLayout extends FrameLayout {
    public final LiveChatRecycleView recycleView;

    public LiveChatLayout(Context context) {
        this(context, null);
    }

    public LiveChatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        recycleView = new LiveChatRecycleView(context);
        addView(recycleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }
}
