package androidx.work.impl.foreground;

import constraints.WorkConstraintsTracker;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import model.WorkItem;

/**
 * Stand-in for WorkManager's minified foreground dispatcher (outside code): c is its lock, g the
 * foreground work items by id, h the ones whose constraints are tracked, i the constraints tracker.
 */
public final class a_2 {
    public final Object c = new Object();
    public final Map<String, WorkItem> g = new HashMap<>();
    public final Set<WorkItem> h = new HashSet<>();
    public final WorkConstraintsTracker i;

    public a_2(WorkConstraintsTracker tracker) {
        this.i = tracker;
    }
}
