/*
 * Sends a request result to the BaseView of a BalanceRemote. An object is cast to CardListResponse
 * and rendered, and strings go to showError.
 */
package app.presenter;

import com.lantelor.lovespouse.common.bean.CardListResponse;

import callback.ResultCallback;

public final class BalanceRetryCallback implements ResultCallback {

    public final BalanceRemote owner;

    public BalanceRetryCallback(BalanceRemote owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(Object response) {
        owner.callback.render((CardListResponse) response);
    }

    @Override
    public void onSuccess(String message) {
        owner.callback.showError(message);
    }

    @Override
    public void onFailure(String message) {
        // Only the failure path skips a null view; the other two paths read owner.callback
        // directly.
        if (owner.callback != null) {
            owner.callback.showError(message);
        }
    }
}
