/*
 * Fetches account data with one GET and passes the outcome to a BaseView. The host comes from
 * three nested Base64Decoder.decode calls and the path from ApiUrls.ACCOUNT. A
 * SingleResponseHandler wraps an anonymous ResultCallback: the object overload casts to AppConfig
 * for render, and both string overloads send the text to showError.
 */
package app.presenter;

import com.lantelor.lovespouse.common.bean.AppConfig;
import com.lantelor.lovespouse.common.utils.HttpUtils;
import com.lantelor.lovespouse.http.model.Base64Decoder;
import com.lantelor.lovespouse.http.model.SingleResponseHandler;

import app.base2.ApiUrls;
import contract.BaseView;
import callback.ResultCallback;

public final class AccountRemote {

    public final BaseView callback;
    public final Base64Decoder api = new Base64Decoder();

    public AccountRemote(BaseView callback) {
        this.callback = callback;
    }

    public void fetchAccount() {
        HttpUtils.get(Base64Decoder.decode(Base64Decoder.decode(Base64Decoder.decode(""))),
                ApiUrls.ACCOUNT, true, new SingleResponseHandler(new ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                // A result that is not an AppConfig throws ClassCastException here.
                callback.render((AppConfig) response);
            }

            @Override
            public void onSuccess(String message) {
                callback.showError(message);
            }

            @Override
            public void onFailure(String message) {
                // With a null view the failure report is skipped instead of throwing.
                if (callback != null) {
                    callback.showError(message);
                }
            }
        }));
    }
}
