package model;

import work.NetworkType;

/**
 * Stand-in for WorkManager's work spec as the foreground dispatcher reads it (outside code,
 * minified into the app). It is the ChatController work spec that the constraint controllers take.
 */
public class WorkItem extends ChatController {
    public WorkItem(String id) {
        super(id);
    }

    /** True when the item waits for any constraint. */
    public boolean needsTracking() {
        return constraints.requiredNetworkType != NetworkType.NOT_REQUIRED || constraints.requiresCharging
                || constraints.requiresBatteryNotLow || constraints.requiresStorageNotLow;
    }
}
