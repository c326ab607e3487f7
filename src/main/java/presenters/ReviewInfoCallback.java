package presenters;

import app.presenter.OrderRemote;
import callback.ResultCallback;

/** Hands the parsed answer of a profile request, or its failure text, to the presenter's screen. */
public final class ReviewInfoCallback implements ResultCallback {
    public final OrderRemote presenter;

    public ReviewInfoCallback(OrderRemote presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object data) {
        presenter.callback.showData(data);
    }

    @Override
    public void onFailure(String message) {
        if (presenter.isAttached()) {
            presenter.callback.showError(message);
        }
    }

    @Override
    public void onError(String message) {
        presenter.callback.showError(message);
    }
}
