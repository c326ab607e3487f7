/*
 * Ties the battery-not-low tracker to work specs that require it, so the base class reports such
 * work as runnable only while the tracker reads true.
 */
package constraint.controllers;

import android.content.Context;

import executor.TaskExecutor;

import model.ChatController;

import trackers.Trackers;

/**
 * A controller that tracks the BATTERY_LOW constraint.
 */
public final class BatteryNotLowController extends ConstraintController<Boolean> {

    public BatteryNotLowController(Context context, TaskExecutor taskExecutor) {
        super(Trackers
                .getInstance(context, taskExecutor).batteryNotLowTracker);
    }

    @Override
    public final boolean hasConstraint(ChatController workSpec) {
        return workSpec.constraints.requiresBatteryNotLow;
    }

    @Override
    public final boolean isConstrained(Boolean value) {
        // A false reading breaks the constraint. A null reading never gets here, because
        // notifyCallback treats null as not met first.
        return !value;
    }
}
