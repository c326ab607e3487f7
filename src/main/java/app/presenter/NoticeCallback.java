/*
 * Implements presenter.NoticeResultCallback for a CompanionRecordApi and forwards results to its
 * view. A success payload is cast to MatchingResponse for showResult, and error or failure text
 * goes to showError.
 */
package app.presenter;

import callback.ResultCallback;
import com.lantelor.lovespouse.common.bean.MatchingResponse;

public final class NoticeCallback implements presenter.NoticeResultCallback {
    public final CompanionRecordApi presenter;

    public NoticeCallback(CompanionRecordApi companionRecordApi) {
        this.presenter = companionRecordApi;
    }

    @Override
    public void onSuccess(Object o) {
        MatchingResponse matchingResponse = (MatchingResponse) o;
        this.presenter.view.showResult(matchingResponse);
    }

    @Override
    public void onError(String str) {
        this.presenter.view.showError(str);
    }

    @Override
    public void onFailure(String str) {
        // Only failures check isAttached first. The other paths need the view to be set.
        if (this.presenter.isAttached()) {
            this.presenter.view.showError(str);
        }
    }
}
