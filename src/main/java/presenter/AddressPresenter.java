package presenter;

import callback.ResultCallback;

/**
 * Result callbacks of the AddressPresenter requests.
 */
public final class AddressPresenter {

    public interface AddressCallback extends ResultCallback {
    }

    private AddressPresenter() {
    }
}
