/*
 * Receives a GiftListResponse and hands it to showGiftList on the SettingsPresenter's view. Both
 * error paths end in showError. Only onFailure first checks isViewAttached and returns quietly
 * when there is no view.
 */
package app.presenter;

import callback.ResultCallback;
import com.lantelor.lovespouse.common.bean.GiftListResponse;

public final class CompanionBeanCallbackB implements ResultCallback {
    public final SettingsPresenter presenter;

    public CompanionBeanCallbackB(SettingsPresenter presenter) { this.presenter = presenter; }
    @Override
    public void onSuccess(Object data) {
        GiftListResponse beans = (GiftListResponse) data;
        presenter.view.showGiftList(beans);
    }

    @Override
    public void onError(String msg) {presenter.view.showError(msg);}

    @Override
    public void onFailure(String msg) {
        if (!presenter.isViewAttached()) return;
        presenter.view.showError(msg);
    }
}
