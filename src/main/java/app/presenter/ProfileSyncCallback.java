package app.presenter;

import callback.ResultCallback;
import com.lantelor.lovespouse.common.bean.ReportListResponse;

/**
 * Sends the result or error of a ReportListResponse request to the view of a ProfilePresenter2.
 */
public final class ProfileSyncCallback implements ResultCallback {
    public final ProfilePresenter2 presenter;

    public ProfileSyncCallback(ProfilePresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(String msg) {
        // Unlike onFailure, this calls the view without isViewAttached().
        presenter.view.showError(msg);
    }

    @Override
    public void onSuccess(Object o) {
        // A payload that is not a ReportListResponse throws ClassCastException.
        ReportListResponse result = (ReportListResponse) o;
        presenter.view.showResult(result);
    }

    @Override
    public void onFailure(String msg) {
        // Messages are dropped unless isViewAttached() returns true.
        if (presenter.isViewAttached()) {
            presenter.view.showError(msg);
        }
    }
}
