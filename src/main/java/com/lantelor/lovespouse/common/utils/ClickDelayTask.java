/*
 * A java.util.TimerTask that, when its timer fires, posts a ClickRunnable built from the stored
 * listener and view onto the Activity's UI thread.
 */
package com.lantelor.lovespouse.common.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import java.util.TimerTask;

import runner.ClickRunnable;

public final class ClickDelayTask extends TimerTask {
    public static final int delay;
    public final Context context;
    public final View.OnClickListener listener;
    public final View view;

    static {
        delay = 0;
    }

    public ClickDelayTask(Context context, View.OnClickListener listener, View view) {
        this.context = context;
        this.listener = listener;
        this.view = view;
    }

    /**
     * Timer threads are not the UI thread, hence runOnUiThread; context must be an Activity, or
     * the cast throws ClassCastException.
     */
    @Override
    public final void run() {
        ((Activity) this.context).runOnUiThread(new ClickRunnable(this.listener, this.view, 9));
    }
}
