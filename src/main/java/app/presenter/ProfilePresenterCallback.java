/*
 * Sends a CollectResponse result to showCollect on the view of a ProfileRequester, which creates
 * it in submitRecord. onError and onFailure both call showError only while isViewAttached is true.
 * onSuccess uses the view without that check.
 */
package app.presenter;

import callback.ResultCallback;
import com.lantelor.lovespouse.common.bean.CollectResponse;

public final class ProfilePresenterCallback implements ResultCallback {
    public final ProfileRequester presenter;

    public ProfilePresenterCallback(ProfileRequester presenter) { this.presenter = presenter; }
    @Override
    public void onSuccess(Object data) {
        CollectResponse common = (CollectResponse) data;
        presenter.view.showCollect(common);
    }

    @Override
    public void onError(String msg) {
        if (presenter.isViewAttached()) presenter.view.showError(msg);
    }

    @Override
    public void onFailure(String msg) {
        if (presenter.isViewAttached()) presenter.view.showError(msg);
    }
}
