/*
 * Ties the network state tracker to work specs that need an unmetered network, so that work is
 * reported runnable only while a connected, unmetered network is up.
 */
package constraint.controllers;

import android.content.Context;
import android.os.Build;

import constraints.NetworkState;

import executor.TaskExecutor;

import model.ChatController;

import trackers.Trackers;

import work.NetworkType;

/**
 * A {@link ConstraintController} for tracking the unmetered constraint.
 */
public final class NetworkUnmeteredController extends
        ConstraintController<NetworkState> {

    public NetworkUnmeteredController(Context context, TaskExecutor taskExecutor) {
        super(Trackers
                .getInstance(context, taskExecutor).networkStateTracker);
    }

    @Override
    public final boolean hasConstraint(ChatController workSpec) {
        // True when the spec asks for NetworkType.UNMETERED.
        boolean metered = workSpec.constraints.requiredNetworkType == NetworkType.UNMETERED;
        // From Android R (API 30), specs asking for TEMPORARILY_UNMETERED are tracked here too.
        // Below R, such specs are not matched.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            boolean temporarilyUnmetered = workSpec.constraints.requiredNetworkType
                    == NetworkType.TEMPORARILY_UNMETERED;
            return metered || temporarilyUnmetered;
        }

        return metered;
    }

    @Override
    public final boolean isConstrained(NetworkState networkState) {
        // Only the isMetered flag decides here, so a connected network flagged metered breaks the
        // constraint for both requested types.
        return !networkState.isConnected || networkState.isMetered;
    }
}
