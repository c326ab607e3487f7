package runner;

import android.view.View;

/** Hands a delayed click on to its listener on the thread that runs it. */
public final class ClickRunnable implements Runnable {
    public final View.OnClickListener listener;
    public final View view;
    public final int type;

    public ClickRunnable(View.OnClickListener listener, View view, int type) {
        this.listener = listener;
        this.view = view;
        this.type = type;
    }

    @Override
    public final void run() {
        listener.onClick(view);
    }
}
