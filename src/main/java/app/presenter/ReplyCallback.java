/*
 * Carries results to an OrderRemote's callback field. A success is cast to UserResponse and shown
 * with showData. onFailure and onError both report through showError, and only when isAttached()
 * returns true, the same handling as ListCallback2.
 */
package app.presenter;

import callback.ResultCallback;

import com.lantelor.lovespouse.common.bean.UserResponse;

/**
 * 回复列表回调
 */
public final class ReplyCallback implements ResultCallback {

    public final OrderRemote presenter;

    public ReplyCallback(OrderRemote presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(String message) {
        if (presenter.isAttached()) {
            presenter.callback.showError(message);
        }
    }

    @Override
    public void onError(String message) {
        if (presenter.isAttached()) {
            presenter.callback.showError(message);
        }

    }

    @Override
    public void onSuccess(Object response) {
        UserResponse response2 = (UserResponse) response;
        presenter.callback.showData(response2);
    }
}
