package presenter;

import callback.ResultCallback;

/**
 * Result callbacks of the ResponsePresenter requests.
 */
public final class ResponsePresenter {

    public interface ResponseCallbackA extends ResultCallback {
    }

    public interface ResponseCallbackB extends ResultCallback {
    }

    public interface ResponseCallbackC extends ResultCallback {
    }

    private ResponsePresenter() {
    }
}
