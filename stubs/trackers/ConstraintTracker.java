package trackers;

import constraints.ConstraintStateListener;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Stand-in for WorkManager's constraint tracker (outside code, minified into the app): holds the
 * current value of one constraint and tells its listeners when it changes. The first listener
 * starts the tracking, the last one to leave stops it (see ConstraintController).
 */
public abstract class ConstraintTracker<T> {
    public static final String TAG = "ConstraintTracker";

    public final Object lock = new Object();
    public final Set<ConstraintStateListener<T>> listeners = new LinkedHashSet<>();
    public T currentState;

    public abstract T getInitialState();

    public abstract void startTracking();

    public abstract void stopTracking();

    /** Stores a new value and tells each listener when it differs from the last one. */
    public void setState(T newState) {
        ArrayList<ConstraintStateListener<T>> toNotify;
        synchronized (lock) {
            if (currentState == newState || (currentState != null && currentState.equals(newState))) {
                return;
            }
            currentState = newState;
            toNotify = new ArrayList<>(listeners);
        }
        for (ConstraintStateListener<T> listener : toNotify) {
            listener.onStateChanged(newState);
        }
    }
}
