/*
 * Reports the result or error of a UserResponse request through the callback of an OrderRemote.
 */
package app.presenter;

import callback.ResultCallback;
import com.lantelor.lovespouse.common.bean.UserResponse;

public final class MatchUpdateCallback implements ResultCallback {
    public final OrderRemote presenter;

    public MatchUpdateCallback(OrderRemote presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(String msg) {
        // The message is discarded when isAttached() returns false; onFailure does the same.
        if (presenter.isAttached()) {
            presenter.callback.showError(msg);
        }
    }

    @Override
    public void onSuccess(Object o) {
        // Success is always forwarded without isAttached(); another payload type throws
        // ClassCastException at this cast.
        UserResponse result = (UserResponse) o;
        presenter.callback.showResult(result);
    }

    @Override
    public void onFailure(String msg) {
        if (presenter.isAttached()) {
            presenter.callback.showError(msg);
        }
    }
}
