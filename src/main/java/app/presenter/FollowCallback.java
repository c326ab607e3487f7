/*
 * Routes the result of a followers request to a ListPresenter's view. A success is cast to
 * FrequencyResponse and shown with showData. Both failure kinds become showError messages, but
 * onFailure is skipped when isViewAttached() is false.
 */
package app.presenter;

import callback.ResultCallback;

import com.lantelor.lovespouse.common.bean.FrequencyResponse;

/**
 * 关注列表回调
 */
public final class FollowCallback implements ResultCallback {

    public final ListPresenter presenter;

    public FollowCallback(ListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(String message) {
        if (presenter.isViewAttached()) {
            presenter.view.showError(message);
        }
    }

    @Override
    public void onError(String message) {
        presenter.view.showError(message);
    }

    @Override
    public void onSuccess(Object response) {
        FrequencyResponse response2 = (FrequencyResponse) response;
        presenter.view.showData(response2);
    }
}
