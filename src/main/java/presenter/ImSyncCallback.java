package presenter;

import app.presenter.SpouseRepository;
import callback.ResultCallback;

/**
 * Hands the answer of the chat screen's reply request (ChatActivity.sendPendingRequest) on to the
 * repository's view; a failure goes to the view as an error while it is there.
 */
public final class ImSyncCallback implements ResultCallback {
    public final SpouseRepository presenter;

    public ImSyncCallback(SpouseRepository presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object data) {
        presenter.view.showResult(data);
    }

    @Override
    public void onFailure(String message) {
        if (presenter.hasView()) {
            presenter.view.showError(message);
        }
    }
}
