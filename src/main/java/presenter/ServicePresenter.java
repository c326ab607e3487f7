package presenter;

import callback.ResultCallback;

/**
 * Result callbacks of the ServicePresenter requests.
 */
public final class ServicePresenter {

    public interface ServiceListener extends ResultCallback {
    }

    private ServicePresenter() {
    }
}
