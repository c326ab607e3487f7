/*
 * Routes a FrequencyResponse request's result or error message to a ListPresenter's view.
 */
package app.presenter;

import callback.ResultCallback;
import com.lantelor.lovespouse.common.bean.FrequencyResponse;

public final class OptionSyncCallback implements ResultCallback {
    public final ListPresenter presenter;

    public OptionSyncCallback(ListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(String msg) {
        presenter.view.showError(msg);
    }

    @Override
    public void onSuccess(Object o) {
        // Another payload type fails this cast with ClassCastException.
        FrequencyResponse result = (FrequencyResponse) o;
        presenter.view.showResult(result);
    }

    @Override
    public void onFailure(String msg) {
        // Failures are gated on isViewAttached(); errors in onError are not.
        if (presenter.isViewAttached()) {
            presenter.view.showError(msg);
        }
    }
}
