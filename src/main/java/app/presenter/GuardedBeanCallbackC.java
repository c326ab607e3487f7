package app.presenter;

import callback.ResultCallback;
import com.lantelor.lovespouse.common.bean.ReportListResponse;

/**
 * Relays ReportListResponse results from a PhotoPresenter request to that presenter's view.
 */
public final class GuardedBeanCallbackC implements ResultCallback {
    public final PhotoPresenter presenter;

    public GuardedBeanCallbackC(PhotoPresenter p) {
        this.presenter = p;
    }

    @Override
    public final void onFailure(String errorMsg) {
        PhotoPresenter presenter = this.presenter;
        // Only failures wait for hasView(). Errors and successes go to the view without that
        // check.
        if (presenter.hasView()) {
            presenter.view.showError(errorMsg);
        }
    }

    @Override
    public final void onError(String error) {
        this.presenter.view.showError(error);
    }

    @Override
    public final void onSuccess(Object result) {
        ReportListResponse report = (ReportListResponse) result;
        this.presenter.view.showData(report);
    }
}
