/*
 * Forwards a reply for a ProfilePresenter to its view. The reply is cast to ReviewResponse and
 * handed to showResult, failures go to showError, and errors reach showError only while the
 * presenter reports its view attached.
 */
package app.presenter;

import callback.ResultCallback;
import com.lantelor.lovespouse.common.bean.ReviewResponse;

public final class AiReplyCallback implements ResultCallback {
    public final ProfilePresenter target;

    public AiReplyCallback(ProfilePresenter presenter) {
        target = presenter;
    }

    @Override
    public void onSuccess(Object obj) {
        ReviewResponse result = (ReviewResponse) obj;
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
