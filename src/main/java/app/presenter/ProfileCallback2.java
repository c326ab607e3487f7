/*
 * Sends the outcome of a WalletRemoteHelper request to that helper's callback field. A success
 * payload is cast to HomeStatus for showResult, and error or failure text goes to showError.
 */
package app.presenter;

import callback.ResultCallback;
import com.lantelor.lovespouse.common.bean.HomeStatus;

public final class ProfileCallback2 implements ResultCallback {
    public final WalletRemoteHelper presenter;

    public ProfileCallback2(WalletRemoteHelper walletRemoteHelper) {
        this.presenter = walletRemoteHelper;
    }

    @Override
    public void onSuccess(Object o) {
        HomeStatus homeStatus = (HomeStatus) o;
        this.presenter.callback.showResult(homeStatus);
    }

    @Override
    public void onError(String str) {
        this.presenter.callback.showError(str);
    }

    @Override
    public void onFailure(String str) {
        // Only failures are guarded by isAttached. The other paths need callback to be set.
        if (this.presenter.isAttached()) {
            this.presenter.callback.showError(str);
        }
    }
}
