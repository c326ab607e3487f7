package presenter;

import callback.ResultCallback;

/**
 * Result callbacks of the PlayerCallbacks requests.
 */
public final class PlayerCallbacks {

    public interface Callback extends ResultCallback {
    }

    private PlayerCallbacks() {
    }
}
