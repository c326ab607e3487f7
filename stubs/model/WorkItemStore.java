package model;

/**
 * Stand-in for WorkManager's work spec table (outside code, minified into the app).
 */
public interface WorkItemStore {
    /** The work item with this id, or null. */
    WorkItem find(String id);
}
