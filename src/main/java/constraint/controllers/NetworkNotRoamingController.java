/*
 * Ties the network state tracker to work specs that ask for NetworkType.NOT_ROAMING, so that work
 * is reported runnable only on a connected network that is not roaming.
 */
package constraint.controllers;

import android.content.Context;

import constraints.NetworkState;

import executor.TaskExecutor;

import model.ChatController;

import trackers.Trackers;

import work.Logger;
import work.NetworkType;

/**
 * A {@link ConstraintController} for tracking the roaming or not constraint.
 */
public final class NetworkNotRoamingController extends
        ConstraintController<NetworkState> {

    static {
        Logger.createTag("NetworkNotRoamingCtrlr");
    }

    public NetworkNotRoamingController(Context context, TaskExecutor taskExecutor) {
        super(Trackers
                .getInstance(context, taskExecutor).networkStateTracker);
    }

    @Override
    public final boolean hasConstraint(ChatController workSpec) {
        return workSpec.constraints.requiredNetworkType == NetworkType.NOT_ROAMING;
    }

    @Override
    public final boolean isConstrained(NetworkState networkState) {
        // Both flags must be true to meet the constraint. A connected but roaming network breaks
        // it, and so does a disconnected one, whatever its roaming flag.
        return !(networkState.isConnected && networkState.isNotRoaming);
    }
}
