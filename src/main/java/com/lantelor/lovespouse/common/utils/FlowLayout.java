/*
 * Places children left to right and wraps them onto new rows when the width runs out. setAdapter
 * rebuilds the children from a TagAdapter and gives each one a click listener that carries its
 * position. onMeasure sums the row heights to size the view, and onLayout repeats the same row
 * breaking to position each child. Both passes cast child params to MarginLayoutParams, which the
 * generateLayoutParams overrides supply.
 */
package com.lantelor.lovespouse.common.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import app.adapter.TagAdapter;

import java.util.Base64;

public class FlowLayout extends ViewGroup {
    public ItemListener listener;

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Base64-decodes the input and XORs every byte with 0x6F
    public static String decodeString(String str) {
        byte[] decoded = Base64.getDecoder().decode(str);
        for (int i = 0; i < decoded.length; i++) {
            byte raw_value = (byte) (decoded[i] ^ 0x6F);
            decoded[i] = raw_value;
        }
        return new String(decoded);
    }

    public final void setAdapter(TagAdapter tagAdapter) {
        // A null adapter leaves the current children untouched. Otherwise every existing child is
        // removed and the background cleared before each adapter view is created with a null
        // convertView and parent.
        if (tagAdapter != null) {
            removeAllViews();
            requestLayout();
            setBackgroundResource(0);
            invalidate();
            int i = 0;

            while (i < tagAdapter.getCount()) {
                View view = tagAdapter.getView(i, null, null);
                view.setOnClickListener(new PositionClickListener(i, 0, this));
                addView(view);
                i++;
            }
            requestLayout();
        }
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent event) {
        // Children still receive the event, but returning true makes this layout claim the whole
        // gesture, so later events of it keep arriving here.
        super.dispatchTouchEvent(event);
        return true;
    }

    @Override
    public final LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(-2, -2);
    }

    @Override
    public final LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    public final LayoutParams generateLayoutParams(LayoutParams layoutParams) {
        return new MarginLayoutParams(layoutParams);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Uses the sizes measured in onMeasure. childWidthSum is the current row's width including
        // margins. Example: with an inner width of 300 and children 140 wide including margins,
        // the first two fit (280), while the third makes 420 and starts a new row.
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int flowLayoutWidth = right - left - getPaddingLeft() - getPaddingRight();
        int childWidthSum = 0;
        int childHeightWithMargins = 0;
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            MarginLayoutParams params = (MarginLayoutParams) child.getLayoutParams();
            int leftMargin = params.leftMargin;
            int rightMargin = params.rightMargin;
            int topMargin = params.topMargin;
            int bottomMargin = params.bottomMargin;
            childWidthSum += childWidth + leftMargin + rightMargin;
            childHeightWithMargins = childHeight + topMargin + bottomMargin;
            if (childWidthSum > flowLayoutWidth) {
                // Wrap to the next line
                childWidthSum = childWidth + leftMargin + rightMargin;
                x = getPaddingLeft();
                // lineHeight is still 0 when the first child alone overflows, so that child stays
                // on the top row rather than leaving an empty row above it.
                y += lineHeight;
                lineHeight = 0;
            }
            lineHeight = Math.max(lineHeight, childHeightWithMargins);
            int cl = x + params.leftMargin;
            int ct = y + params.topMargin;
            int cr = cl + childWidth;
            int cb = ct + childHeight;
            child.layout(cl, ct, cr, cb);
            x += childWidth + params.leftMargin + params.rightMargin;
        }
    }


    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);

        int height = 0;
        int lineWidth = 0;
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            MarginLayoutParams params = (MarginLayoutParams) child.getLayoutParams();
            // An AT_MOST width spec aborts measuring with a RuntimeException, but only when there
            // is at least one child, because the check sits inside the loop.
            if (modeWidth == MeasureSpec.AT_MOST) {
                throw new RuntimeException(FlowLayout.decodeString(decodeString(decodeString("JStbBiMGCBwmBi4fLCxbICQpViolAzYkKBVXWD8GJggkPggaKwYIOSMFNhssLRghIzlWCj8YNg0kF1snJykIWS0DNiUgOxsJNxYYHS0XGAYjPToaLDwcJzcWPho/PRwHIF4cLS46Pl0sPQM1LSo+AjcuHAAlBzoMJCw5KihfPgQ4KTYGOghSUg=="))));
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            // childWidthSpace is what is left on the current row. Example: sizeWidth 320, padding
            // 10+10 and lineWidth 200 leave 100, so a 90-wide child with 10+10 margins needs 110
            // and wraps.
            int childWidthSpace = sizeWidth - lineWidth - getPaddingLeft() - getPaddingRight();
            if (child.getMeasuredWidth() + params.leftMargin + params.rightMargin > childWidthSpace) {
                height += lineHeight;
                lineHeight = 0;
                lineWidth = 0;
            }
            int childHorizontalMargin = params.leftMargin + params.rightMargin;
            int childVerticalMargin = params.topMargin + params.bottomMargin;
            int childWidthSum = child.getMeasuredWidth() + childHorizontalMargin;
            lineWidth += childWidthSum;
            lineHeight = Math.max(child.getMeasuredHeight() + childVerticalMargin, lineHeight);
        }
        height += lineHeight;
        height += getPaddingTop();
        height += getPaddingBottom();
        // Under AT_MOST the content height is used even if it exceeds the limit. Otherwise the
        // larger of the content height and the spec size wins. The width is always the spec size.
        int resultHeight = Math.max(height, modeHeight == MeasureSpec.AT_MOST ? height : sizeHeight);
        this.setMeasuredDimension(sizeWidth, resultHeight);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    public interface ItemListener {
    }
}
