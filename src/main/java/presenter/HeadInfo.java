package presenter;

import callback.ResultCallback;

/**
 * Result callbacks of the HeadInfo requests.
 */
public final class HeadInfo {

    public interface FeedCallback extends ResultCallback {
    }

    public interface ListCallback extends ResultCallback {
    }

    private HeadInfo() {
    }
}
