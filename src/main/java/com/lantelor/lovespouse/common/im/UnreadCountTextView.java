package com.lantelor.lovespouse.common.im;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import com.lantelor.lovespouse.base.MyApplication;

public class UnreadCountTextView extends AppCompatTextView {

    public final int dotSize = (int) (17.4f * MyApplication.density + 0.5f);
    public Paint paint;

    public UnreadCountTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint();
        paint.setColor(this.getResources().getColor(2131099726));
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.6f);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        if (getText().length() == 0) {
            int padding = (getMeasuredWidth() - (int) (10 * MyApplication.density + 0.5f)) / 2;
            float startPoint = padding;
            float endPoint = getMeasuredWidth() - padding;
            canvas.drawOval(new RectF(startPoint, startPoint, endPoint, endPoint), paint);
        }
        else if (getText().length() == 1) {
            float endPoint = dotSize;
            canvas.drawOval(new RectF(0f, 0f, endPoint, endPoint), paint);
        }
        else if (getText().length() > 1) {
            canvas.drawRoundRect(new RectF(0f, 0f, getMeasuredWidth(), getMeasuredHeight()), getMeasuredHeight() / 2, getMeasuredHeight() / 2, paint);
        }

        super.onDraw(canvas);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = dotSize;
        int width = dotSize;
        if (getText().length() > 1) {
            width += (int) ((getText().length() - 1) * 10 * MyApplication.density + 0.5f);
        }
        setMeasuredDimension(width, height);
    }
}
