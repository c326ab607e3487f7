package com.lantelor.lovespouse.common.im;

import android.content.Context;
import android.text.Spannable;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

public class ControlClickSpanTextView extends AppCompatTextView {

    public long lastTouchTime;

    public ControlClickSpanTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        CharSequence text = getText();
        if (null == text){
            return super.onTouchEvent(event);
        }
        if (text instanceof Spannable) {
            Spannable spannable = (Spannable) text;
            int length = text.length();
            ClickableSpan[] spans = spannable.getSpans(0, length, ClickableSpan.class);
            if (spans == null || spans.length == 0){
                return super.onTouchEvent(event);
            }
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                this.lastTouchTime = System.currentTimeMillis();
            } else if (event.getAction() == MotionEvent.ACTION_UP && System.currentTimeMillis() - this.lastTouchTime > 500) {
                // A long press on a span is consumed so the span's click does not fire
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}
