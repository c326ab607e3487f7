/*
 * A custom View that draws a vertical track as two coloured rounded bars split by a bitmap thumb,
 * and lets the user drag the thumb to set an integer progress from 0 to max. onSizeChanged records
 * the view's size as the track size. onDraw turns progress into the thumb's centre y, and
 * onTouchEvent turns a drag y back into progress, so thumbPosition and progress stay in step
 * through these two inverse mappings. direction chooses whether progress grows upward or downward.
 * A listener, when set, hears the press on the thumb, each drag step and the release.
 */
package com.lantelor.lovespouse.common.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.lantelor.lovespouse.common.utils.AppUtils;

import java.util.Base64;

public class VerticalSeekBar extends View {
    /**
     * Upper end of progress; onDraw divides by it, so a value of zero would throw
     * ArithmeticException.
     */
    public int max = 100;
    public int progress = 50;
    public int thumbHeight;
    public int thumbWidth;
    public int trackHeight;
    public int trackWidth;
    /**
     * Y of the thumb centre in view pixels; -1 means no size has been recorded yet, which
     * onSizeChanged checks.
     */
    public int thumbPosition = -1;
    public int barWidthDp = 4;
    public int barWidth;
    public int progressColor = 0xCC888888;
    public int trackColor = 0xAA0980ED;

    public Paint paint;
    public RectF thumbRect;
    public Bitmap thumbBitmap;
    public boolean dragging;
    public VerticalSeekBarListener listener;
    /**
     * 0 makes progress count upward from the bottom; onDraw treats any other value as counting
     * downward, while onTouchEvent flips progress only for 1.
     */
    public int direction;

    public interface VerticalSeekBarListener {
        /**
         * 按下滑块时回调
         */
        void onStart();

        /**
         * 拖动后松手时回调当前进度
         *
         * @param progress
         */
        void onStopTracking(int progress);

        /**
         * 拖动过程中回调
         */
        void onProgressChanging();
    }

    public VerticalSeekBar(Context context, AttributeSet attr) {
        super(context, attr);
        paint = new Paint();
        // The thumb bitmap's pixel size sets thumbWidth and thumbHeight, which are used for both
        // drawing and hit testing.
        thumbBitmap = BitmapFactory.decodeResource(getResources(), 2131624544);
        thumbHeight = thumbBitmap.getHeight();
        thumbWidth = thumbBitmap.getWidth();
        thumbRect = new RectF(0, 0, thumbWidth, thumbHeight);
        barWidth = AppUtils.dpToPx(barWidthDp);
    }

    /**
     * Base64-decodes, XORs every byte with 0x6F, then builds the String with the platform default
     * charset.
     */
    public static String xorBase64Decode(String s) {
        byte[] bytes = Base64.getDecoder().decode(s);
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) (bytes[i] ^ 0x6F);
        }
        return new String(bytes);
    }

    /**
     * Fills trackHeight from the measured height when no size has been recorded yet, so the next
     * onDraw has a track length.
     */
    public final void reset() {
        if (trackHeight == 0) {
            trackHeight = getMeasuredHeight();
        }
        progress = 0;
        invalidate();
    }

    public final void setThumbResource(int imgRes) {
        thumbBitmap = BitmapFactory.decodeResource(getResources(), imgRes);
        thumbHeight = thumbBitmap.getHeight();
        thumbWidth = thumbBitmap.getWidth();
        // The rect stays at the origin and is moved into place by a canvas translate in onDraw.
        thumbRect.set(0, 0, thumbWidth, thumbHeight);
        invalidate();
    }

    @Override
    public final void onDetachedFromWindow() {
        // Once recycled, the bitmap can't be drawn, so a reattached view needs a new thumb through
        // setThumbResource.
        if (null != thumbBitmap) {
            thumbBitmap.recycle();
        }
        super.onDetachedFromWindow();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        int position = 0;
        if (direction == 0) {
            // Multiplies before dividing to keep integer precision. For example, trackHeight 500,
            // thumbHeight 40, max 100, progress 25 and direction 0 give 460*75/100 = 345, so a low
            // progress puts the thumb low.
            position = (trackHeight - thumbHeight) * (max - progress) / max;
        } else {
            position = (trackHeight - thumbHeight) * progress / max;
        }
        // Shifts by half the thumb so the centre runs from thumbHeight/2 to trackHeight -
        // thumbHeight/2; in the example above it is 20 + 345 = 365.
        thumbPosition = (int) ((float) (thumbHeight) * 0.5f + position);
        paint.setColor(direction == 0 ? progressColor : trackColor);
        {
            // The upper bar runs from half a thumb below the top down to the thumb centre, and the
            // lower bar from there to half a thumb above the bottom. With direction 0 the upper
            // bar gets progressColor; otherwise the colours swap.
            RectF r1 = new RectF(trackWidth / 2 - barWidth / 2, thumbRect.height() / 2, trackWidth / 2 + barWidth / 2, thumbPosition);
            canvas.drawRoundRect(r1, AppUtils.dpToPx(20), AppUtils.dpToPx(20), paint);
            paint.setColor(direction == 0 ? trackColor : progressColor);
            RectF r2 = new RectF(trackWidth / 2 - barWidth / 2, thumbPosition, trackWidth / 2 + barWidth / 2, trackHeight - thumbRect.height() / 2);
            canvas.drawRoundRect(r2, AppUtils.dpToPx(20), AppUtils.dpToPx(20), paint);
        }

        canvas.save();
        // Centres the origin-based thumbRect horizontally on the track and vertically on
        // thumbPosition.
        canvas.translate(trackWidth / 2 - thumbRect.width() / 2, thumbPosition - thumbRect.height() / 2);
        canvas.drawBitmap(thumbBitmap, null, thumbRect, new Paint());
        canvas.restore();

        super.onDraw(canvas);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int currentWidth = getMeasuredWidth();
        int currentHeight = getMeasuredHeight();
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The track takes the whole view size, so the thumb travels the full height minus one
        // thumb.
        trackHeight = getMeasuredHeight();
        trackWidth = getMeasuredWidth();
        // Runs only on the first layout; it places the thumb at the vertical middle and logs that
        // position with the track height, and onDraw later recomputes the position from progress.
        if (thumbPosition == -1) {
            thumbPosition = trackWidth / 2;
            thumbPosition = trackHeight / 2;
            Log.i(xorBase64Decode(xorBase64Decode(xorBase64Decode("JD0IXSYsWxsgBgwALCklPA=="))),
                    thumbPosition + xorBase64Decode(xorBase64Decode(xorBase64Decode("IDtaPDoIUlI="))) + trackHeight);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                boolean onSlider = false;
                // A press counts only inside the thumb's box centred at (trackWidth/2,
                // thumbPosition), so tapping elsewhere on the track moves nothing.
                if (event.getX() >= trackWidth / 2 - thumbWidth / 2 && event.getX() <= trackWidth / 2 + thumbWidth / 2
                        && event.getY() >= thumbPosition - thumbHeight / 2 && event.getY() <= thumbPosition + thumbHeight / 2) {
                    onSlider = true;
                }
                //判断是否按在滑块处
                dragging = onSlider;
                if (dragging) {
                    if (null != listener) {
                        listener.onStart();
                    }
                }
                event.getX();
                event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    thumbPosition = (int) event.getY();
                    // Clamps the centre to the same range onDraw can produce, so progress stays
                    // within 0..max.
                    if (thumbPosition <= thumbHeight / 2) {
                        thumbPosition = thumbHeight / 2;
                    } else if (thumbPosition >= (trackHeight - thumbHeight / 2)) {
                        thumbPosition = (trackHeight - thumbHeight / 2);
                    }
                    // Inverse of the onDraw mapping. With y 365, (365-20)/460*100 = 75, so
                    // progress = 100 - 75 = 25; direction 1 turns it into 75. The cast truncates
                    // toward zero.
                    progress = (int) (max - (thumbPosition - thumbHeight * 0.5) / (trackHeight - thumbHeight) * max);
                    if (direction == 1) {
                        progress = max - progress;
                    }
                    float y = event.getY();
                    float x = event.getX();
                    if (null != listener) {
                        listener.onProgressChanging();
                    }
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    if (null != listener) {
                        listener.onStopTracking(progress);
                    }
                }
                break;
        }
        // Returns true for every event, so the view keeps receiving the MOVE and UP events of a
        // gesture even when the press missed the thumb.
        return true;
    }

}
