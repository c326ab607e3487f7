/*
 * Only onFailure checks isViewAttached() first. onError and onSuccess write to the view directly,
 * the latter after casting the result to FrequencyResponse.
 */
package app.presenter;

import callback.ResultCallback;
import com.lantelor.lovespouse.common.bean.FrequencyResponse;

/**
 * Relays FrequencyResponse results from a ListPresenter request to that presenter's view.
 */
public final class GuardedBeanCallbackF implements ResultCallback {
    public final ListPresenter presenter;

    public GuardedBeanCallbackF(ListPresenter p) {
        this.presenter = p;
    }

    @Override
    public final void onFailure(String errorMsg) {
        ListPresenter presenter = this.presenter;
        if (presenter.isViewAttached()) {
            presenter.view.showError(errorMsg);
        }
    }

    @Override
    public final void onError(String error) {
        this.presenter.view.showError(error);
    }

    @Override
    public final void onSuccess(Object result) {
        // A result of any other type throws ClassCastException here.
        FrequencyResponse response = (FrequencyResponse) result;
        this.presenter.view.showData(response);
    }
}
