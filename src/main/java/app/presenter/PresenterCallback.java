/*
 * Forwards results to a CompanionRecordApi presenter's view. Success data is cast to
 * MatchingResponse and passed to showResult, while failures and errors are reported through
 * onError.
 */
package app.presenter;

import com.lantelor.lovespouse.common.bean.MatchingResponse;
import callback.ResultCallback;

// 将请求结果转发给 CompanionRecordApi 的视图
public final class PresenterCallback implements ResultCallback {
    public final CompanionRecordApi presenter;

    public PresenterCallback(CompanionRecordApi presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess(Object data) {
        MatchingResponse matchingResponse = (MatchingResponse) data;
        presenter.view.showResult(matchingResponse);
    }

    @Override
    public final void onFailure(String errorMessage) {
        presenter.view.onError(errorMessage);
    }

    @Override
    public final void onError(String errorMessage) {
        CompanionRecordApi presenterRef = this.presenter;
        // The attachment check guards only onError; the other two methods assume presenter.view is
        // set.
        if (presenterRef.isAttached()) {
            presenterRef.view.onError(errorMessage);
        }
    }
}
