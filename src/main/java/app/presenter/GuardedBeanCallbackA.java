/*
 * Forwards a request's outcome to the display that an OrderRemote holds. Failures and errors reach
 * it only while isAttached() is true, and a success is cast to UserResponse and shown.
 */
package app.presenter;

import callback.ResultCallback;
import com.lantelor.lovespouse.common.bean.UserResponse;

public final class GuardedBeanCallbackA implements ResultCallback {
    public final OrderRemote view;

    public GuardedBeanCallbackA(OrderRemote remote) {
        this.view = remote;
    }

    @Override
    public final void onFailure(String errorMsg) {
        OrderRemote remote = this.view;
        if (remote.isAttached()) {
            remote.callback.showError(errorMsg);
        }
    }

    @Override
    public final void onError(String error) {
        OrderRemote remote = this.view;
        if (remote.isAttached()) {
            remote.callback.showError(error);
        }
    }

    @Override
    public final void onSuccess(Object result) {
        // A result that is not a UserResponse throws ClassCastException here, before the display
        // is touched.
        UserResponse response = (UserResponse) result;
        this.view.callback.showData(response);
    }
}
