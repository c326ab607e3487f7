package trackers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Stand-in for WorkManager's broadcast-driven trackers (outside code, minified into the app): the
 * value is read from the last (sticky) broadcast of the filter and from each new one.
 */
public abstract class BroadcastTracker<T> extends ConstraintTracker<T> {
    private final Context context;
    private final IntentFilter filter;
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            setState(read(intent));
        }
    };

    protected BroadcastTracker(Context context, IntentFilter filter) {
        this.context = context;
        this.filter = filter;
    }

    /** The constraint's value after this broadcast (null when there was none yet). */
    protected abstract T read(Intent intent);

    @Override
    public T getInitialState() {
        return read(context.registerReceiver(null, filter));
    }

    @Override
    public void startTracking() {
        context.registerReceiver(receiver, filter);
    }

    @Override
    public void stopTracking() {
        context.unregisterReceiver(receiver);
    }
}
