/*
 * Reports the outcome of a SpouseRepository request to the repository's view. The success value is
 * cast to ReportListResponse for showResult, and messages go to showError, on error only when
 * hasView is true.
 */
package app.presenter;

import callback.ResultCallback;
import com.lantelor.lovespouse.common.bean.ReportListResponse;

public final class RelationCallback implements ResultCallback {
    public final SpouseRepository target;

    public RelationCallback(SpouseRepository presenter) {
        target = presenter;
    }

    @Override
    public void onSuccess(Object obj) {
        ReportListResponse result = (ReportListResponse) obj;
        target.view.showResult(result);
    }

    @Override
    public void onFailure(String msg) {
        target.view.showError(msg);
    }

    @Override
    public void onError(String msg) {
        if (target.hasView()) {
            target.view.showError(msg);
        }
    }
}
