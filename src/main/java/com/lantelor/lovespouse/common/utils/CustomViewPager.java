/*
 * Lets a ViewPager's swiping be switched off. After disableSwipe() both touch handlers return
 * false without consulting ViewPager, so the pager neither intercepts nor consumes touches, and no
 * method here turns swiping back on.
 */
package com.lantelor.lovespouse.common.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class CustomViewPager extends ViewPager {
    public boolean swipeEnabled = true;

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void disableSwipe() {
        swipeEnabled = false;
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        try {
            if (swipeEnabled && super.onInterceptTouchEvent(event)) {
                return true;
            }
        } catch (IllegalArgumentException e) {
        }
        return false;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        try {
            if (swipeEnabled && super.onTouchEvent(event)) {
                return true;
            }
        } catch (IllegalArgumentException e) {
        }
        return false;
    }
}
