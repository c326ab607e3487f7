/*
 * Ties the network state tracker to work specs that ask for NetworkType.METERED, so that work is
 * reported runnable only while a metered network is connected.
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
 * A {@link ConstraintController} for tracking the metered or not constraint.
 */
public final class NetworkMeteredController extends
        ConstraintController<NetworkState> {

    static {
        Logger.createTag("NetworkMeteredCtrlr");
    }

    public NetworkMeteredController(Context context, TaskExecutor taskExecutor) {
        super(Trackers
                .getInstance(context, taskExecutor).networkStateTracker);
    }

    @Override
    public final boolean hasConstraint(ChatController workSpec) {
        return workSpec.constraints.requiredNetworkType == NetworkType.METERED;
    }

    @Override
    public final boolean isConstrained(NetworkState networkState) {
        // The constraint is met only when the state is both connected and metered. A connected
        // unmetered network breaks it, and so does having no connection.
        return !(networkState.isConnected && networkState.isMetered);
    }
}
