package presenter;

import callback.ResultCallback;

/**
 * Result callbacks of the ItemCallbacks requests.
 */
public final class ItemCallbacks {

    public interface AccountCallback extends ResultCallback {
    }

    public interface ItemCallback extends ResultCallback {
    }

    private ItemCallbacks() {
    }
}
