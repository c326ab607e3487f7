/*
 * Sends account bind and unbind requests as JSON posts and forwards each outcome to a view. Each
 * public method builds an anonymous ResultCallback and wraps it in a handler that also holds the
 * presenter's GsonAccountResponseParser. It then passes the handler to HttpUtils.postJson, and the
 * handler reports back through onSuccess, onError or onFailure. Success values are cast to
 * DeviceListResponse and shown with showData. Both error kinds go to showError while the view is
 * non-null.
 */
package app.presenter;

import contract.BaseView;
import callback.ResultCallback;

import com.lantelor.lovespouse.base.MyApplication;
import com.lantelor.lovespouse.common.bean.DeviceListResponse;
import com.lantelor.lovespouse.common.utils.HttpUtils;
import com.lantelor.lovespouse.http.model.GsonAccountResponseParser;
import com.lantelor.lovespouse.http.model.OwnerBindResultCallback;
import com.lantelor.lovespouse.http.model.OwnerUnbindResultCallback;

import org.json.JSONObject;

/**
 * 账户Presenter
 */
public final class AccountPresenter {

    public final BaseView view;
    public final GsonAccountResponseParser repository;

    public AccountPresenter(BaseView view) {
        this.view = view;
        // One parser instance is created per presenter and shared by the bind and unbind handlers.
        this.repository = new GsonAccountResponseParser();
    }

    public void bindAccount(JSONObject data) {

        ResultCallback callback = new ResultCallback() {

            @Override
            public void onSuccess(Object response) {
                // The cast throws ClassCastException if the handler delivers any object other than
                // a DeviceListResponse.
                DeviceListResponse response2 = (DeviceListResponse) response;
                view.showData(response2);
            }

            @Override
            public void onError(String message) {
                // onError and onFailure are handled the same way here; both only report while a
                // view was supplied to the constructor.
                if (view != null) {
                    view.showError(message);
                }

            }

            @Override
            public void onFailure(String message) {
                if (view != null) {
                    view.showError(message);
                }


            }

        };

        // The endpoint is read from a string resource through MyApplication.appContext, so that
        // context must be set before this runs. The caller's data object is the JSON body.
        HttpUtils.postJson(GsonAccountResponseParser.decode(GsonAccountResponseParser.decode(GsonAccountResponseParser.decode("JBVfLiArVzYmBlsAKCklPA=="))),
                MyApplication.appContext.getString(2131821949), true, data, new OwnerBindResultCallback(repository, callback));

    }

    public void unbindAccount(JSONObject data) {

        ResultCallback callback = new ResultCallback() {

            @Override
            public void onSuccess(Object response) {
                DeviceListResponse response2 = (DeviceListResponse) response;
                view.showData(response2);
            }

            @Override
            public void onError(String message) {
                if (view != null) {
                    view.showError(message);
                }

            }

            @Override
            public void onFailure(String message) {
                if (view != null) {
                    view.showError(message);
                }


            }

        };

        // Same request shape as bindAccount; it differs only in the decoded first argument, the
        // string resource and the handler type, OwnerUnbindResultCallback.
        HttpUtils.postJson(GsonAccountResponseParser.decode(GsonAccountResponseParser.decode(GsonAccountResponseParser.decode("IyxbLis7VzYmBlsAKQYmACUWXww6CFJS"))),
                MyApplication.appContext.getString(2131821970), true, data, new OwnerUnbindResultCallback(repository, callback));


    }

}
