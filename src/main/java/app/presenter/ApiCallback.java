/*
 * Passes the outcome of an ApiPresenter request to that presenter's view. A success payload is
 * cast to UnlockResponse for showResult, and error or failure text goes to showError.
 */
package app.presenter;

import callback.ResultCallback;
import com.lantelor.lovespouse.common.bean.UnlockResponse;

public final class ApiCallback implements ResultCallback {
    public final ApiPresenter presenter;

    public ApiCallback(ApiPresenter apiPresenter) {
        this.presenter = apiPresenter;
    }

    @Override
    public void onSuccess(Object o) {
        UnlockResponse unlockResponse = (UnlockResponse) o;
        this.presenter.view.showResult(unlockResponse);
    }

    @Override
    public void onError(String str) {
        this.presenter.view.showError(str);
    }

    @Override
    public void onFailure(String str) {
        // Only this failure path checks isViewAttached. The other two paths need the view to be
        // set already.
        if (this.presenter.isViewAttached()) {
            this.presenter.view.showError(str);
        }
    }
}
