/*
 * Relays the result or error of a ReportListResponse request to the view of a SpouseRepository.
 */
package app.presenter;

import callback.ResultCallback;
import com.lantelor.lovespouse.common.bean.ReportListResponse;

public final class ProfileLoadCallback implements ResultCallback {
    public final SpouseRepository presenter;

    public ProfileLoadCallback(SpouseRepository presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(String msg) {
        // Calls the view directly; it must not be null here.
        presenter.view.showError(msg);
    }

    @Override
    public void onSuccess(Object o) {
        // Any other payload type throws ClassCastException.
        ReportListResponse result = (ReportListResponse) o;
        presenter.view.showResult(result);
    }

    @Override
    public void onFailure(String msg) {
        // Skips the call when hasView() finds a null view.
        if (presenter.hasView()) {
            presenter.view.showError(msg);
        }
    }
}
