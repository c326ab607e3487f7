package presenter;

import callback.ResultCallback;

/**
 * Result callbacks of the WalletPresenter requests.
 */
public final class WalletPresenter {

    public interface WalletDetailListener extends ResultCallback {
    }

    private WalletPresenter() {
    }
}
