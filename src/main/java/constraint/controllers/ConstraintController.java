package constraint.controllers;

import constraints.ConstraintStateListener;
import constraints.WorkConstraintsCallback;
import constraints.WorkConstraintsTracker;

import model.ChatController;

import trackers.ConstraintTracker;

import work.Logger;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Base class for controllers, which are in-charge of determining if {@link ChatController}s
 * meet criteria for scheduling.
 */
public abstract class ConstraintController<T> implements ConstraintStateListener<T> {

    public final ConstraintTracker<T> tracker;
    public T currentValue;
    public ConstraintListener callback;
    public final ArrayList matchingIds = new ArrayList<>();

    public ConstraintController(ConstraintTracker<T> tracker) {
        this.tracker = tracker;
    }

    /**
     * @param workSpec {@link ChatController} to track.
     * @return {@code true} if the {@link ChatController} has the desired constraint.
     */
    public abstract boolean hasConstraint(ChatController workSpec);

    /**
     * @param value The current value of the constraint.
     * @return {@code true} if the constraint value indicates that the
     * constraint is broken, i.e. not met.
     */
    public abstract boolean isConstrained(T value);

    /**
     * Called to replace the set of currently tracked {@link ChatController}s.
     *
     * @param workSpecs The iterable of {@link ChatController}s to now track.
     */
    public final void replaceWorkSpecs(final Collection workSpecs) {
        matchingIds.clear();
        for (ChatController spec : (Collection<ChatController>) workSpecs) {
            if (hasConstraint(spec)) {
                matchingIds.add(spec.id);
            }
        }

        if (matchingIds.isEmpty()) {
            // Stop listening; the last listener stops the tracker
            synchronized (tracker.lock) {
                if (tracker.listeners.remove(this) && tracker.listeners.isEmpty()) {
                    tracker.stopTracking();
                }
            }
        } else {
            // Start listening; the first listener reads the initial state and starts the tracker
            synchronized (tracker.lock) {
                if (tracker.listeners.add(this)) {
                    if (tracker.listeners.size() == 1) {
                        tracker.currentState = tracker.getInitialState();
                        Logger.get().log(ConstraintTracker.TAG, String.format("%s: initial state = %s",
                                tracker.getClass().getSimpleName(), tracker.currentState));
                        tracker.startTracking();
                    }
                    onStateChanged(tracker.currentState);
                }
            }
        }

        notifyCallback(callback, currentValue);
    }

    @Override
    public final void onStateChanged(T value) {
        currentValue = value;
        notifyCallback(callback, currentValue);
    }

    public final void notifyCallback(ConstraintListener callback,
                                     T currentValue) {
        // Only notify the callback when there is a list of eligible
        // ids and a callback. A null constraint value counts as not met.
        if (matchingIds.isEmpty() || callback == null) {
            return;
        } else if (currentValue == null || isConstrained(currentValue)) {
            ArrayList ids = matchingIds;
            WorkConstraintsTracker constraintsTracker = (WorkConstraintsTracker) callback;
            synchronized (constraintsTracker.lock) {
                WorkConstraintsCallback workCallback = constraintsTracker.callback;
                if (workCallback != null) {
                    workCallback.onConstraintsNotMet(ids);
                }
            }
        } else {
            ArrayList ids = matchingIds;
            WorkConstraintsTracker constraintsTracker = (WorkConstraintsTracker) callback;
            synchronized (constraintsTracker.lock) {
                ArrayList<String> metIds = new ArrayList<>();
                for (String id : (ArrayList<String>) ids) {
                    if (constraintsTracker.areAllConstraintsMet(id)) {
                        Logger.get().log(WorkConstraintsTracker.TAG, String.format("Constraints met for %s", id));
                        metIds.add(id);
                    }
                }
                WorkConstraintsCallback workCallback = constraintsTracker.callback;
                if (workCallback != null) {
                    workCallback.onConstraintsMet(metIds);
                }
            }
        }
    }

    /**
     * Receiver of constraint updates; it is handled as a {@link WorkConstraintsTracker}.
     */
    public interface ConstraintListener {
    }
}
