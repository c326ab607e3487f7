/*
 * Sends a SettingsPresenter request outcome to its view: a GiftListResponse result goes to
 * showResult, and error text goes to onError.
 */
package app.presenter;

import com.lantelor.lovespouse.common.bean.GiftListResponse;
import callback.ResultCallback;

// 将请求结果转发给 SettingsPresenter 的视图
public final class SettingsCallback implements ResultCallback {
    public final SettingsPresenter presenter;

    public SettingsCallback(SettingsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess(Object data) {
        GiftListResponse response = (GiftListResponse) data;
        presenter.view.showResult(response);
    }

    @Override
    public final void onFailure(String errorMessage) {
        presenter.view.onError(errorMessage);
    }

    @Override
    public final void onError(String errorMessage) {
        SettingsPresenter m = this.presenter;
        // Only onError checks isViewAttached; onSuccess and onFailure call the view directly.
        if (m.isViewAttached()) {
            m.view.onError(errorMessage);
        }
    }
}
