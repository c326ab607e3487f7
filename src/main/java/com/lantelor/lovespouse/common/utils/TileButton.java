package com.lantelor.lovespouse.common.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Camera;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.OvershootInterpolator;
import android.widget.Scroller;

import androidx.appcompat.widget.AppCompatButton;

import com.lantelor.lovespouse.R;

/**
 * Button that leans toward the touch point and shrinks while pressed. Two Scrollers animate the
 * tilt and the press depth, and computeScroll reads them back frame by frame.
 */
public class TileButton extends AppCompatButton {

    public int maxRotation;
    public int maxTilt;

    public int centerX;
    public int centerY;

    /**
     * Current tilt around the X and Y axes, animated towards the touch position
     */
    public final int[] tiltOffset;

    public int targetX;

    public final Scroller touchScroller;
    public final Scroller overshootScroller;

    public final Matrix matrix;

    public TileButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TileButton(Context context, AttributeSet attrs, int defStyleAttr) {
        // Styling always resolves against android.R.attr.buttonStyle, whatever defStyleAttr is
        // passed.
        super(context, attrs, android.R.attr.buttonStyle);

        TypedArray a = context.obtainStyledAttributes(
                attrs,
                R.styleable.TileButton,
                android.R.attr.buttonStyle,
                0
        );

        // maxRotation is the press depth that targetX moves to. With the default 60,
        // applyTransform scales the button to (1000 - 60) / 1000 = 0.94.
        maxRotation = a.getInt(R.styleable.TileButton_maxRotation, 60);

        maxTilt = a.getInt(R.styleable.TileButton_maxTilt, 15);
        // Kept non-negative so that in computeTilt the lower clamp -maxTilt never exceeds the
        // upper clamp maxTilt.
        maxTilt = Math.abs(maxTilt);

        a.recycle();

        new Camera();
        matrix = new Matrix();

        touchScroller = new Scroller(context);
        overshootScroller = new Scroller(context, new OvershootInterpolator());

        tiltOffset = new int[2];
    }

    /**
     * Maps the touch offset from the centre to degrees in [-maxTilt, maxTilt]. Slot 0 gets the
     * X-axis rotation, from the vertical offset negated so a touch above the centre gives a
     * positive value. Slot 1 gets the Y-axis rotation. Example: centerY 100, y 50, maxTilt 15
     * gives 50 * 15 / 100 = 7.5, stored as 7. If a centre is 0, the division yields infinity,
     * which is clamped, or NaN, which the cast turns into 0.
     */
    public final void computeTilt(int[] target, float x, float y, int centerX, int centerY) {
        float moveY;
        float moveX;

        moveY = -(y - centerY);
        moveY *= maxTilt;
        moveY /= centerY;
        moveY = Math.max(moveY, -maxTilt);
        moveY = Math.min(moveY, maxTilt);

        moveX = x - centerX;
        moveX *= maxTilt;
        moveX /= centerX;
        moveX = Math.max(moveX, -maxTilt);
        moveX = Math.min(moveX, maxTilt);

        target[0] = (int) moveY;
        target[1] = (int) moveX;
    }

    /**
     * The third argument is the press depth, not an angle. Scale is (1000 - depth) / 1000, and any
     * depth at or below 0 keeps scale 1. An overshoot past maxRotation shrinks the button a little
     * further.
     */
    public final void applyTransform(float tiltX, float tiltY, float rotateY) {

        setRotationX(tiltX);
        setRotationY(tiltY);

        float scale;

        if (rotateY <= 0) {
            scale = 1;
        } else {
            scale = 1000 - rotateY;
            scale /= 1000;
        }

        setScaleX(scale);
        setScaleY(scale);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Integer halves, so an odd size truncates: a width of 101 gives 50.
        centerX = w / 2;
        centerY = h / 2;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {

        int centerX = this.centerX;
        int centerY = this.centerY;

        float curX = event.getX();
        float curY = event.getY();

        int[] tiltOffset = this.tiltOffset;

        int action = event.getAction();

        switch (action & MotionEvent.ACTION_MASK) {

            case MotionEvent.ACTION_DOWN: {
                int[] target;
                target = new int[2];

                // Press: overshoot from the current depth to maxRotation. An interrupted release
                // animation continues from where it stopped.
                overshootScroller.startScroll(
                        targetX,
                        0,
                        maxRotation - targetX,
                        0
                );

                computeTilt(target, curX, curY, centerX, centerY);

                // Eases from the current tilt to the touch target instead of jumping.
                touchScroller.startScroll(
                        tiltOffset[0],
                        tiltOffset[1],
                        target[0] - tiltOffset[0],
                        target[1] - tiltOffset[1]
                );
            }
            break;

            case MotionEvent.ACTION_MOVE: {
                // Tilt follows the finger directly. Until touchScroller finishes, computeScroll
                // overwrites these values with its own.
                computeTilt(tiltOffset, curX, curY, centerX, centerY);
                applyTransform(tiltOffset[0], tiltOffset[1], targetX);

                invalidate();
                requestLayout();

                // Returns early, so the shared invalidate below runs only for the other actions.
                return super.onTouchEvent(event);
            }

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_OUTSIDE: {
                // Release, cancel or outside touch: depth and tilt both animate back to 0.
                overshootScroller.startScroll(
                        targetX,
                        0,
                        0 - targetX,
                        0
                );

                touchScroller.startScroll(
                        tiltOffset[0],
                        tiltOffset[1],
                        0 - tiltOffset[0],
                        0 - tiltOffset[1]
                );
            }
            break;
        }

        // Invalidating schedules a draw, which calls computeScroll so the scrollers advance.
        invalidate();
        requestLayout();

        return super.onTouchEvent(event);
    }

    @Override
    public final void computeScroll() {
        super.computeScroll();

        // Each step reapplies the transform and invalidates again, so frames keep coming until
        // both scrollers finish.
        if (overshootScroller.computeScrollOffset()) {
            targetX = overshootScroller.getCurrX();

            applyTransform(tiltOffset[0], tiltOffset[1], targetX);

            invalidate();
            requestLayout();
        }

        if (touchScroller.computeScrollOffset()) {
            tiltOffset[0] = touchScroller.getCurrX();
            tiltOffset[1] = touchScroller.getCurrY();

            applyTransform(tiltOffset[0], tiltOffset[1], targetX);
            invalidate();
            requestLayout();
        }
    }

    @Override
    public final void onRestoreInstanceState(Parcelable state) {
        // Assumes the state came from onSaveInstanceState; any other Parcelable throws
        // ClassCastException.
        SavedState ss = (SavedState) state;

        super.onRestoreInstanceState(ss.getSuperState());

        // Only the two limits survive. targetX and tiltOffset start again from 0.
        maxRotation = ss.rotation;
        maxTilt = ss.tilt;
    }

    @Override
    public final Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();

        SavedState ss = new SavedState(superState);

        ss.rotation = maxRotation;
        ss.tilt = maxTilt;

        return ss;
    }

    @Override
    public final void draw(Canvas canvas) {
        // The canvas is saved and restored so the matrix does not affect drawing that follows on
        // the same canvas.
        canvas.save();
        canvas.concat(matrix);

        super.draw(canvas);
        canvas.restore();
    }

    /**
     * Save button constants
     */
    public static class SavedState extends BaseSavedState {

        public int rotation;
        public int tilt;

        public SavedState(Parcelable superState) {
            super(superState);
        }

        public SavedState(Parcel in) {
            super(in);

            // Read order must match writeToParcel: rotation, then tilt.
            rotation = in.readInt();
            tilt = in.readInt();
        }

        @Override
        public final void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);

            dest.writeInt(rotation);
            dest.writeInt(tilt);
        }

        public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator<SavedState>() {

            @Override
            public SavedState createFromParcel(Parcel source) {
                return new SavedState(source);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
    }
}
