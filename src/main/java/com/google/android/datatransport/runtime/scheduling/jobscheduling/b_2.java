package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.content.Context;
import android.widget.Toast;

/**
 * A task posted to the main thread with a value: kind 12 tells the Kegel trainee that the day's
 * rounds are all done.
 */
public final class b_2 implements Runnable {
    public final Object target;
    public final Object value;
    public final int kind;

    public b_2(Object target, Object value, int kind) {
        this.target = target;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind == 12) {
            Toast.makeText((Context) target, (String) value, Toast.LENGTH_LONG).show();
        }
    }
}
