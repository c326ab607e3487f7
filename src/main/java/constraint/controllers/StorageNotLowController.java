/*
 * Ties the storage-not-low tracker to work specs that require enough free storage, so that work is
 * reported runnable only while the tracker reads true.
 */
package constraint.controllers;

import android.content.Context;

import executor.TaskExecutor;

import model.ChatController;

import trackers.Trackers;

/**
 * A controller that tracks the STORAGE_LOW constraint.
 */
public final class StorageNotLowController extends ConstraintController<Boolean> {

    public StorageNotLowController(Context context, TaskExecutor taskExecutor) {
        super(Trackers
                .getInstance(context, taskExecutor).storageNotLowTracker);
    }

    @Override
    public final boolean hasConstraint(ChatController workSpec) {
        return workSpec.constraints.requiresStorageNotLow;
    }

    @Override
    public final boolean isConstrained(Boolean value) {
        // A false reading means storage is low and the constraint is broken. notifyCallback
        // handles a null reading as not met before calling this.
        return !value;
    }
}
