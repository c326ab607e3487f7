package androidx.work.impl;

import model.WorkItemStore;

/**
 * Stand-in for WorkManager's minified database (outside code): n() is its table of work items.
 */
public abstract class WorkDatabase {
    public abstract WorkItemStore n();
}
