/*
 * Reports the scroll direction of a NestedScrollView to a ScrollListener, throttled so each
 * direction fires at most once per 200 ms. onScrollChanged sets a per-direction flag and posts a
 * delayed message, and the handler clears that flag when the message arrives, which allows the
 * next callback. The handler is bound to the looper of the thread that constructs the view.
 */
package com.lantelor.lovespouse.common.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

public class CustomScrollView extends NestedScrollView {
    public ScrollListener listener;
    public boolean scrollingUp = false;
    public boolean scrollingDown = false;
    // Resets the debounce flags once the delay has passed
    public final Handler handler = new Handler(Looper.myLooper()) {
        @Override
        public final void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    scrollingUp = false;
                    break;

                case 2:
                    scrollingDown = false;
                    break;
            }
        }
    };

    public CustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onScrollChanged(int x, int y, int lastX, int lastY) {
        super.onScrollChanged(x, y, lastX, lastY);
        // With no listener set, no flag is raised and no message is posted.
        if (listener != null) {
            // A new y smaller than the old one means the content moved toward the top, and equal
            // values fall into the down branch. Example: y=300 with lastY=320 calls onScrollUp,
            // and further upward ticks within 200 ms are ignored.
            if (y < lastY) {
                if (!scrollingUp) {
                    scrollingUp = true;
                    handler.sendEmptyMessageDelayed(1, 200);
                    listener.onScrollUp();
                }
            } else {
                if (!scrollingDown) {
                    scrollingDown = true;
                    handler.sendEmptyMessageDelayed(2, 200);
                    listener.onScrollDown();
                }
            }
        }
    }

    public interface ScrollListener {
        void onScrollUp();

        void onScrollDown();
    }
}
