package constraints;

/**
 * Stand-in for WorkManager's constraint listener (outside code, minified into the app): told each
 * new value of a tracked constraint.
 */
public interface ConstraintStateListener<T> {
    void onStateChanged(T value);
}
