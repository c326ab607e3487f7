/*
 * Relays a UserPresenter request's outcome to its view. Both failure paths check isAttached(),
 * which is view != null, so a presenter built with a null view drops errors. A success is cast to
 * DeviceListResponse2 and shown.
 */
package app.presenter;

import callback.ResultCallback;
import com.lantelor.lovespouse.common.bean.DeviceListResponse2;

public final class GuardedBeanCallbackE implements ResultCallback {
    public final UserPresenter presenter;

    public GuardedBeanCallbackE(UserPresenter p) {
        this.presenter = p;
    }

    @Override
    public final void onFailure(String errorMsg) {
        UserPresenter presenter = this.presenter;
        if (presenter.isAttached()) {
            presenter.view.showError(errorMsg);
        }
    }

    @Override
    public final void onError(String error) {
        UserPresenter presenter = this.presenter;
        if (presenter.isAttached()) {
            presenter.view.showError(error);
        }
    }

    @Override
    public final void onSuccess(Object result) {
        // Fails with ClassCastException on any other result type.
        DeviceListResponse2 response = (DeviceListResponse2) result;
        this.presenter.view.showData(response);
    }
}
