/*
 * Connects a ListPresenter request to its view. The success value must be a FrequencyResponse,
 * which showResult receives. Failure messages pass straight to showError, and error messages pass
 * to it only when the presenter's view is attached.
 */
package app.presenter;

import callback.ResultCallback;
import com.lantelor.lovespouse.common.bean.FrequencyResponse;

public final class CompanionLoadCallback implements ResultCallback {
    public final ListPresenter target;

    public CompanionLoadCallback(ListPresenter presenter) {
        target = presenter;
    }

    @Override
    public void onSuccess(Object obj) {
        FrequencyResponse result = (FrequencyResponse) obj;
        target.view.showResult(result);
    }

    @Override
    public void onFailure(String msg) {
        target.view.showError(msg);
    }

    @Override
    public void onError(String msg) {
        if (target.isViewAttached()) {
            target.view.showError(msg);
        }
    }
}
