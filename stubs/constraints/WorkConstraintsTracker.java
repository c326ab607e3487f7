package constraints;

import constraint.controllers.ConstraintController;

import java.util.Collection;

/**
 * Stand-in for WorkManager's constraints tracker (outside code, minified into the app): joins the
 * constraint controllers and tells its callback which work items may run.
 */
public final class WorkConstraintsTracker implements ConstraintController.ConstraintListener {
    public static final String TAG = "WorkConstraintsTracker";

    public final Object lock = new Object();
    public final WorkConstraintsCallback callback;
    private final ConstraintController<?>[] controllers;

    public WorkConstraintsTracker(WorkConstraintsCallback callback, ConstraintController<?>... controllers) {
        this.callback = callback;
        this.controllers = controllers;
        for (ConstraintController<?> controller : controllers) {
            controller.callback = this;
        }
    }

    /** Replaces the tracked work items (the name the minified foreground dispatcher calls). */
    public void b(Collection workSpecs) {
        synchronized (lock) {
            for (ConstraintController<?> controller : controllers) {
                controller.replaceWorkSpecs(workSpecs);
            }
        }
    }

    /** True when no controller that tracks this id holds a value that breaks its constraint. */
    public boolean areAllConstraintsMet(String id) {
        synchronized (lock) {
            for (ConstraintController<?> controller : controllers) {
                if (isConstrained(controller, id)) {
                    return false;
                }
            }
            return true;
        }
    }

    private static <T> boolean isConstrained(ConstraintController<T> controller, String id) {
        return controller.matchingIds.contains(id)
                && (controller.currentValue == null || controller.isConstrained(controller.currentValue));
    }
}
