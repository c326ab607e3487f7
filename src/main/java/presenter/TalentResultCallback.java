package presenter;

import callback.ResultCallback;

/** Hands a result request's outcome to the screen of its ResultPresenter. */
public final class TalentResultCallback implements ResultCallback {
    public final ResultPresenter presenter;

    public TalentResultCallback(ResultPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object data) {
        presenter.view.onResult(data);
    }

    @Override
    public void onFailure(String message) {
        presenter.view.onError(message);
    }
}
