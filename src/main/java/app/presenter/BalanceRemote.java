/*
 * Posts a balance request with no body and passes the reply to a BaseView. The host comes from
 * three nested ResponseHandler.decode calls and the path from ApiUrls.BALANCE. The reply goes
 * through a BizCallbackH built from this instance's ResponseHandler and an anonymous
 * ResultCallback, which renders a CardListResponse or shows message text as an error.
 */
package app.presenter;

import com.lantelor.lovespouse.common.bean.CardListResponse;
import com.lantelor.lovespouse.common.utils.HttpUtils;
import com.lantelor.lovespouse.http.model.BizCallbackH;
import com.lantelor.lovespouse.http.model.ResponseHandler;

import app.base2.ApiUrls;
import contract.BaseView;
import callback.ResultCallback;

public final class BalanceRemote {

    public final BaseView callback;
    public final ResponseHandler api = new ResponseHandler();

    public BalanceRemote(BaseView callback) {
        this.callback = callback;
    }

    public void fetchBalance() {
        HttpUtils.post(ResponseHandler.decode(ResponseHandler.decode(ResponseHandler.decode(""))),
                ApiUrls.BALANCE, true, null, new BizCallbackH(api, new ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                // A result of any other type throws ClassCastException.
                callback.render((CardListResponse) response);
            }

            @Override
            public void onSuccess(String message) {
                callback.showError(message);
            }

            @Override
            public void onFailure(String message) {
                if (callback != null) {
                    callback.showError(message);
                }
            }
        }));
    }
}
