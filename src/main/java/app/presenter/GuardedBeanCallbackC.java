/*
 * Only onFailure asks hasView() before writing to the view. onError and onSuccess write to it
 * directly, the latter after casting the result to UserResponse.
 */
package app.presenter;

import callback.ResultCallback;
import com.lantelor.lovespouse.common.bean.UserResponse;

/**
 * Relays UserResponse results from a SpouseRepository request to that presenter's view.
 */
public final class GuardedBeanCallbackC implements ResultCallback {
    public final SpouseRepository presenter;

    public GuardedBeanCallbackC(SpouseRepository p) {
        this.presenter = p;
    }

    @Override
    public final void onFailure(String errorMsg) {
        SpouseRepository presenter = this.presenter;
        if (presenter.hasView()) {
            presenter.view.showError(errorMsg);
        }
    }

    @Override
    public final void onError(String error) {
        this.presenter.view.showError(error);
    }

    @Override
    public final void onSuccess(Object result) {
        // A result of another type throws ClassCastException here.
        UserResponse report = (UserResponse) result;
        this.presenter.view.showData(report);
    }
}
