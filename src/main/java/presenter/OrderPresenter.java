package presenter;

import callback.ResultCallback;

/**
 * Result callbacks of the OrderPresenter requests.
 */
public final class OrderPresenter {

    public interface OrderCallback extends ResultCallback {
    }

    private OrderPresenter() {
    }
}
