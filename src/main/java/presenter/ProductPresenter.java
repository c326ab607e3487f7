package presenter;

import callback.ResultCallback;

/**
 * Result callbacks of the ProductPresenter requests.
 */
public final class ProductPresenter {

    public interface ProductCallback extends ResultCallback {
    }

    private ProductPresenter() {
    }
}
