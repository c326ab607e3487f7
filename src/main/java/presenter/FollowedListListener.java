package presenter;

import callback.ResultCallback;

/** Hands a loaded user list, or the failure text, to the presenter's screen. */
public final class FollowedListListener implements ResultCallback {
    public final FollowPresenter presenter;

    public FollowedListListener(FollowPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object data) {
        presenter.view.showData(data);
    }

    @Override
    public void onFailure(String message) {
        presenter.view.showError(message);
    }
}
