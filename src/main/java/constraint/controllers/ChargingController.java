/*
 * Ties the battery-charging tracker to work specs that require charging, so that work is reported
 * runnable only while the device charges.
 */
package constraint.controllers;

import android.content.Context;

import executor.TaskExecutor;

import model.ChatController;

import trackers.Trackers;

/**
 * A controller that tracks the CHARGING constraint.
 */
public final class ChargingController extends ConstraintController<Boolean> {

    public ChargingController(Context context, TaskExecutor taskExecutor) {
        super(Trackers
                .getInstance(context, taskExecutor).batteryChargingTracker);
    }

    @Override
    public final boolean hasConstraint(ChatController workSpec) {
        return workSpec.constraints.requiresCharging;
    }

    @Override
    public final boolean isConstrained(Boolean value) {
        // A false reading means the device is not charging and the constraint is broken.
        // notifyCallback already treats a null reading as not met.
        return !value;
    }
}
