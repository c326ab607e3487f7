/*
 * Routes results for an OrderRemote. Objects are cast to UserResponse for render, while success
 * messages and failure messages reach showError only when owner.isAttached() finds a non-null
 * view.
 */
package app.presenter;

import com.lantelor.lovespouse.common.bean.UserResponse;

import callback.ResultCallback;

public final class OrderCallbackSecond implements ResultCallback {

    public final OrderRemote owner;

    public OrderCallbackSecond(OrderRemote owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(Object response) {
        owner.callback.render((UserResponse) response);
    }

    @Override
    public void onSuccess(String message) {
        if (owner.isAttached()) {
            owner.callback.showError(message);
        }
    }

    @Override
    public void onFailure(String message) {
        if (owner.isAttached()) {
            owner.callback.showError(message);
        }
    }
}
