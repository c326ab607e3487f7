package executor;

/**
 * Stand-in for WorkManager's task executor (outside code, minified into the app). The constraint
 * controllers only hand it on to Trackers; the trackers here post nothing through it.
 */
public interface TaskExecutor {
}
