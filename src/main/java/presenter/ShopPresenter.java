package presenter;

import callback.ResultCallback;

/**
 * Result callbacks of the ShopPresenter requests.
 */
public final class ShopPresenter {

    public interface ShopCartListener extends ResultCallback {
    }

    public interface ShopItemListener extends ResultCallback {
    }

    public interface ShopOrderListener extends ResultCallback {
    }

    private ShopPresenter() {
    }
}
