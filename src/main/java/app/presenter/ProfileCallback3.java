/*
 * Reports the outcome of a report submission to a ProfilePresenter2's view; submitReport wraps it
 * in SubmitReportResultHandler. A success is cast to RoomEnterResponse for showData. onFailure
 * calls showError only when isViewAttached() holds, while onError always does.
 */
package app.presenter;

import callback.ResultCallback;

import com.lantelor.lovespouse.common.bean.RoomEnterResponse;

/**
 * 个人资料回调
 */
public final class ProfileCallback3 implements ResultCallback {

    public final ProfilePresenter2 presenter;

    public ProfileCallback3(ProfilePresenter2 presenter) {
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
        RoomEnterResponse response2 = (RoomEnterResponse) response;
        presenter.view.showData(response2);
    }
}
