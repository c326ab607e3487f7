package work;

/**
 * Stand-in for WorkManager's Constraints (outside code, minified into the app): what a work item
 * needs before it runs.
 */
public final class Constraints {
    public NetworkType requiredNetworkType = NetworkType.NOT_REQUIRED;
    public boolean requiresCharging;
    public boolean requiresBatteryNotLow;
    public boolean requiresStorageNotLow;
}
