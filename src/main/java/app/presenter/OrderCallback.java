/*
 * Sends a request result to an OrderRemote's view. Objects are cast to UserResponse and rendered.
 * Message text from either string overload reaches showError only while owner.isAttached() reports
 * a view.
 */
package app.presenter;

import com.lantelor.lovespouse.common.bean.UserResponse;

import callback.ResultCallback;

public final class OrderCallback implements ResultCallback {

    public final OrderRemote owner;

    public OrderCallback(OrderRemote owner) {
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
