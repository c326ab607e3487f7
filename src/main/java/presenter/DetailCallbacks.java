package presenter;

import callback.ResultCallback;

/**
 * Result callbacks of the DetailCallbacks requests.
 */
public final class DetailCallbacks {

    public interface DetailCallback extends ResultCallback {
    }

    public interface NoticeCallback extends ResultCallback {
    }

    private DetailCallbacks() {
    }
}
