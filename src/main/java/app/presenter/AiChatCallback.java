/*
 * Relays the outcome of a ProfilePresenter request to that presenter's view. A success value is
 * cast to ReviewResponse for showResult, failure text goes straight to showError, and error text
 * is shown only while isViewAttached is true.
 */
package app.presenter;

import callback.ResultCallback;
import com.lantelor.lovespouse.common.bean.ReviewResponse;

public final class AiChatCallback implements ResultCallback {
    public final ProfilePresenter target;

    public AiChatCallback(ProfilePresenter presenter) {
        target = presenter;
    }

    @Override
    public void onSuccess(Object obj) {
        // A success value of any other type throws ClassCastException here, before the view is
        // reached.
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
