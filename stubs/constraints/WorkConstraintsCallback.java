package constraints;

import java.util.List;

/**
 * Stand-in for WorkManager's constraints callback (outside code, minified into the app).
 */
public interface WorkConstraintsCallback {
    void onConstraintsMet(List<String> workSpecIds);

    void onConstraintsNotMet(List<String> workSpecIds);
}
