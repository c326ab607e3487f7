package presenter;

import callback.ResultCallback;

/**
 * Result callbacks of the FeedCallbacks requests.
 */
public final class FeedCallbacks {

    public interface FeedCallback extends ResultCallback {
    }

    private FeedCallbacks() {
    }
}
