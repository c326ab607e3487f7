package presenter;

import callback.ResultCallback;

/**
 * Result callbacks of the DynamicCallbacks requests.
 */
public final class DynamicCallbacks {

    public interface DeleteCallback extends ResultCallback {
    }

    public interface DetailCallback extends ResultCallback {
    }

    public interface EditCallback extends ResultCallback {
    }

    private DynamicCallbacks() {
    }
}
