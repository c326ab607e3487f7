/*
 * Ties the network state tracker to work specs that ask for NetworkType.CONNECTED, so that work is
 * reported runnable only on a usable network.
 */
package constraint.controllers;

import android.content.Context;

import constraints.NetworkState;

import executor.TaskExecutor;

import model.ChatController;

import trackers.Trackers;

import work.NetworkType;

/**
 * A {@link ConstraintController} for tracking the connected or not constraint.
 */
public final class NetworkConnectedController extends
        ConstraintController<NetworkState> {

    public NetworkConnectedController(Context context, TaskExecutor taskExecutor) {
        super(Trackers
                .getInstance(context, taskExecutor).networkStateTracker);
    }

    @Override
    public final boolean hasConstraint(ChatController workSpec) {
        return workSpec.constraints.requiredNetworkType == NetworkType.CONNECTED;
    }

    @Override
    public final boolean isConstrained(NetworkState state) {
        // Both flags must hold. For example, a network that is connected but not validated still
        // counts as broken.
        return !state.isConnected || !state.isValidated;
    }
}
