/*
 * Routes a result to a WalletRemoteHelper's BaseView. A result object is rendered as HomeStatus,
 * and strings are shown as errors.
 */
package app.presenter;

import com.lantelor.lovespouse.common.bean.HomeStatus;

import callback.ResultCallback;

public final class WalletRetryCallback implements ResultCallback {

    public final WalletRemoteHelper owner;

    public WalletRetryCallback(WalletRemoteHelper owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(Object response) {
        owner.callback.render((HomeStatus) response);
    }

    @Override
    public void onSuccess(String message) {
        owner.callback.showError(message);
    }

    @Override
    public void onFailure(String message) {
        // A failure message reaches the view only when owner.isAttached() is true.
        if (owner.isAttached()) {
            owner.callback.showError(message);
        }
    }
}
