/*
 * Relays an AccountListResponse request's outcome to a SettingsRepository's view, with the same
 * checks as its inline listeners.
 */
package app.presenter;

import contract.BaseView;
import callback.ResultCallback;
import com.lantelor.lovespouse.common.bean.AccountListResponse;

public final class SummaryCallback implements ResultCallback {
    public final SettingsRepository presenter;

    public SummaryCallback(SettingsRepository presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(String msg) {
        // Uses presenter.view directly, so it must be non-null here.
        presenter.view.showError(msg);
    }

    @Override
    public void onSuccess(Object o) {
        AccountListResponse result = (AccountListResponse) o;
        // Another payload type throws ClassCastException.
        presenter.view.showResult(result);
    }

    @Override
    public void onFailure(String msg) {
        // Reading view once keeps the null check and the call on the same reference.
        BaseView view = presenter.view;
        if (view != null) {
            view.showError(msg);
        }
    }
}
