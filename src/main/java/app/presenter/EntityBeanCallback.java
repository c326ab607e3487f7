/*
 * Casts the result to UnlockResponse and shows it through showUnlock on the ApiPresenter's view.
 * onError reports through showError at once. onFailure returns without a view call if
 * isViewAttached is false.
 */
package app.presenter;

import callback.ResultCallback;
import com.lantelor.lovespouse.common.bean.UnlockResponse;

public final class EntityBeanCallback implements ResultCallback {
    public final ApiPresenter presenter;

    public EntityBeanCallback(ApiPresenter presenter) { this.presenter = presenter; }
    @Override
    public void onSuccess(Object data) {
        UnlockResponse bean = (UnlockResponse) data;
        presenter.view.showUnlock(bean);
    }

    @Override
    public void onError(String msg) {presenter.view.showError(msg);}

    @Override
    public void onFailure(String msg) {
        if (!presenter.isViewAttached()) return;
        presenter.view.showError(msg);
    }
}
