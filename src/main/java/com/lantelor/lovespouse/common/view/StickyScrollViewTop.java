package com.lantelor.lovespouse.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.widget.NestedScrollView;

/**
 * Scroll view that tells when its content has scrolled past the header: the view tagged "sticky" when there is
 * one, else the first child of the content. Both listeners get true once past it and false once back.
 */
public class StickyScrollViewTop extends NestedScrollView {
    public interface OnScrollListener {
        void onStateChanged(boolean stuck);
    }

    public interface FollowListener {
        void onFollowChanged(boolean stuck);
    }

    public OnScrollListener scrollListener;
    public FollowListener stickyListener;
    private boolean stuck;

    public StickyScrollViewTop(Context context) {
        super(context);
    }

    public StickyScrollViewTop(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        boolean now = t > 0 && t >= headerBottom();
        if (now == stuck) {
            return;
        }
        stuck = now;
        if (scrollListener != null) {
            scrollListener.onStateChanged(now);
        }
        if (stickyListener != null) {
            stickyListener.onFollowChanged(now);
        }
    }

    private int headerBottom() {
        if (getChildCount() == 0) {
            return 0;
        }
        View content = getChildAt(0);
        View sticky = content.findViewWithTag("sticky");
        if (sticky != null) {
            return sticky.getTop();
        }
        if (content instanceof android.view.ViewGroup && ((android.view.ViewGroup) content).getChildCount() > 0) {
            return ((android.view.ViewGroup) content).getChildAt(0).getBottom();
        }
        return content.getHeight() / 2;
    }
}
