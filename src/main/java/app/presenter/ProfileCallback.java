/*
 * Routes a request outcome to a ProfilePresenter's view: a ReviewResponse result goes to
 * showResult, and error text goes to onError.
 */
package app.presenter;

import com.lantelor.lovespouse.common.bean.ReviewResponse;
import callback.ResultCallback;

// 将请求结果转发给 ProfilePresenter 的视图
public final class ProfileCallback implements ResultCallback {
    public final ProfilePresenter presenter;

    public ProfileCallback(ProfilePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess(Object data) {
        ReviewResponse response = (ReviewResponse) data;
        presenter.view.showResult(response);
    }

    @Override
    public final void onFailure(String errorMessage) {
        presenter.view.onError(errorMessage);
    }

    @Override
    public final void onError(String errorMessage) {
        ProfilePresenter m = presenter;
        // isViewAttached is checked only here; onSuccess and onFailure call the view without it.
        if (m.isViewAttached()) {
            m.view.onError(errorMessage);
        }
    }
}
