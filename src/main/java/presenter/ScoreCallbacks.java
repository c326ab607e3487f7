package presenter;

import callback.ResultCallback;

/**
 * Result callbacks of the ScoreCallbacks requests.
 */
public final class ScoreCallbacks {

    public interface ItemCallback extends ResultCallback {
    }

    public interface TotalCallback extends ResultCallback {
    }

    private ScoreCallbacks() {
    }
}
