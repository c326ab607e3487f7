package app.presenter;

import callback.ResultCallback;

/** Hands the loaded details, or the failure text, to the presenter's screen. */
public final class ItemInfoResultListener implements ResultCallback {
    public final OrderRemote presenter;

    public ItemInfoResultListener(OrderRemote presenter) {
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
