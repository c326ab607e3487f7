/*
 * Passes a CompanionRecordApi request's result to that object's view. Success shows the value cast
 * to MatchingResponse, failure shows the message, and error shows the message only while
 * isAttached reports a non-null view.
 */
package app.presenter;

import callback.ResultCallback;
import com.lantelor.lovespouse.common.bean.MatchingResponse;

public final class RecordResultCallback implements ResultCallback {
    public final CompanionRecordApi target;

    public RecordResultCallback(CompanionRecordApi presenter) {
        target = presenter;
    }

    @Override
    public void onSuccess(Object obj) {
        MatchingResponse result = (MatchingResponse) obj;
        target.view.showResult(result);
    }

    @Override
    public void onFailure(String msg) {
        target.view.showError(msg);
    }

    @Override
    public void onError(String msg) {
        if (target.isAttached()) {
            target.view.showError(msg);
        }
    }
}
