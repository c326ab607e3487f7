/*
 * Item touch listener on the message list that hides the input when a touch ends over the list,
 * and never takes the gesture for itself.
 */
package app.base;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import com.lantelor.lovespouse.common.im.chat.layout.input.InputLayout;

public final class TouchListener implements RecyclerView.OnItemTouchListener {
    public final BaseChatLayout owner;

    public TouchListener(BaseChatLayout owner) {
        this.owner = owner;
    }

    @Override
    public final void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {}

    @Override
    public final void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {}

    @Override
    public final boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        BaseChatLayout chat = this.owner;

        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_UP: {
                InputLayout input = chat.inputLayout;
                if (input != null) {
                    input.hideInput();
                }
            }
            break;
            default:
                break;
        }

        // Returning false means RecyclerView never routes the gesture to onTouchEvent here, so
        // scrolling and item clicks reach the list unchanged.
        return false;
    }
}
