package presenter;

import callback.ResultCallback;

/**
 * Result callbacks of the ContactPresenter requests.
 */
public final class ContactPresenter {

    public interface ContactCallback extends ResultCallback {
    }

    private ContactPresenter() {
    }
}
