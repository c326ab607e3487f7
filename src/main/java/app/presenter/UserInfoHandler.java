package app.presenter;

import callback.ResultCallback;

/** Hands the answer of a companion-screen request (UserInfo) on to the presenter's view. */
public final class UserInfoHandler implements ResultCallback {
    public final ApiPresenter presenter;

    public UserInfoHandler(ApiPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object data) {
        presenter.view.showResult(data);
    }

    @Override
    public void onFailure(String message) {
        if (presenter.isViewAttached()) {
            presenter.view.showError(message);
        }
    }
}
