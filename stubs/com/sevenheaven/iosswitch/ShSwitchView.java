// Stand-in for the iOS-style switch view (not served): a plain view that keeps its on/off state (shown as activated),
// flips on click and tells its listener.
package com.sevenheaven.iosswitch;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class ShSwitchView extends View {
    private boolean on;
    private OnSwitchStateChangeListener listener;

    public interface OnSwitchStateChangeListener {
        void onSwitchStateChange(boolean isOn);
    }

    public ShSwitchView(Context context) {
        this(context, null);
    }

    public ShSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        super.setOnClickListener(v -> {
            on = !on;
            setActivated(on);
            if (listener != null) {
                listener.onSwitchStateChange(on);
            }
        });
    }

    public void setOnSwitchStateChangeListener(OnSwitchStateChangeListener listener) {
        this.listener = listener;
    }

    public boolean isOn() {
        return on;
    }

    /** Sets the state without telling the listener. */
    public void setOn(boolean on) {
        this.on = on;
        setActivated(on);
    }

    public void setOn(boolean on, boolean animated) {
        setOn(on);
    }
}
