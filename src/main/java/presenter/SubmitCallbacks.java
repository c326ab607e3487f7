package presenter;

import callback.ResultCallback;

/**
 * Result callbacks of the SubmitCallbacks requests.
 */
public final class SubmitCallbacks {

    public interface SubmitCallback extends ResultCallback {
    }

    private SubmitCallbacks() {
    }
}
