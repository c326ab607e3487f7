package presenter;

import app.presenter.CompanionRecordApi;
import callback.ResultCallback;

/** Hands a talent list request's outcome to the screen of its CompanionRecordApi. */
public final class ChatListCallback implements ResultCallback {
    public final CompanionRecordApi presenter;

    public ChatListCallback(CompanionRecordApi presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object data) {
        presenter.view.showResult(data);
    }

    @Override
    public void onFailure(String message) {
        presenter.view.onRequestFailed(message);
    }
}
