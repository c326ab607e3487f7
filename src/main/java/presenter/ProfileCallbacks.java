package presenter;

import callback.ResultCallback;

/**
 * Result callbacks of the ProfileCallbacks requests.
 */
public final class ProfileCallbacks {

    public interface ReadCallback extends ResultCallback {
    }

    public interface WriteCallback extends ResultCallback {
    }

    private ProfileCallbacks() {
    }
}
