/*
 * Delivers the outcome of a ProfileRequester request to that requester's view. A success payload
 * is cast to CollectResponse and passed to showResult.
 */
package app.presenter;

import callback.ResultCallback;
import com.lantelor.lovespouse.common.bean.CollectResponse;

public final class FeedCallback implements ResultCallback {
    public final ProfileRequester presenter;

    public FeedCallback(ProfileRequester profileRequester) {
        this.presenter = profileRequester;
    }

    @Override
    public void onSuccess(Object o) {
        CollectResponse collectResponse = (CollectResponse) o;
        // This path does not check attachment, so the view must be set when a result arrives.
        this.presenter.view.showResult(collectResponse);
    }

    @Override
    public void onError(String str) {
        // Error and failure text reach showError only while isViewAttached reports a view.
        if (this.presenter.isViewAttached()) {
            this.presenter.view.showError(str);
        }
    }

    @Override
    public void onFailure(String str) {
        if (this.presenter.isViewAttached()) {
            this.presenter.view.showError(str);
        }
    }
}
