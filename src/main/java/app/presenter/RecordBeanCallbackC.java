/*
 * Casts success data to MatchingResponse for the CompanionRecordApi view's showMatching. onError
 * calls showError without a check. onFailure returns early when isAttached is false.
 */
package app.presenter;

import callback.ResultCallback;
import com.lantelor.lovespouse.common.bean.MatchingResponse;

public final class RecordBeanCallbackC implements ResultCallback {
    public final CompanionRecordApi presenter;

    public RecordBeanCallbackC(CompanionRecordApi presenter) { this.presenter = presenter; }
    @Override
    public void onSuccess(Object data) {
        MatchingResponse beans = (MatchingResponse) data;
        presenter.view.showMatching(beans);
    }

    @Override
    public void onError(String msg) {presenter.view.showError(msg);}

    @Override
    public void onFailure(String msg) {
        if (!presenter.isAttached()) return;
        presenter.view.showError(msg);
    }
}
