/*
 * Posts two JSON requests on behalf of a view, neither with a body, and hands back either the
 * MatchingResponse reply or the error text. fetchRecords wraps a ResultCallback in
 * LoginResultCallback. fetchSummary builds an OrderPresenter.OrderCallback and wraps it, together
 * with the shared OrderApi, in ReviewCallback. Both pass postJsonRequest a literal decoded three
 * times by OrderApi.decodeString and a URL from ApiUrls.
 */
package app.presenter;

import app.base2.ApiUrls;
import contract.BaseView;
import callback.ResultCallback;
import com.lantelor.lovespouse.common.bean.MatchingResponse;
import com.lantelor.lovespouse.common.utils.RequestHelper;
import com.lantelor.lovespouse.http.model.LoginResultCallback;
import com.lantelor.lovespouse.http.model.OrderApi;
import com.lantelor.lovespouse.http.model.ReviewCallback;

public final class CompanionRecordApi {
    public final BaseView view;
    public final OrderApi requestModel = new OrderApi();

    public CompanionRecordApi(BaseView baseView) {
        view = baseView;
    }

    /**
     * view is final, so this returns false only when the instance was constructed with a null
     * view.
     */
    public final boolean isAttached() {
        return view != null;
    }

    public final void fetchRecords() {
        ResultCallback callback = new ResultCallback() {
            @Override
            public void onSuccess(Object obj) {
                MatchingResponse result = (MatchingResponse) obj;
                view.showResult(result);
            }

            @Override
            public void onFailure(String msg) {
                view.showError(msg);
            }

            @Override
            public void onError(String msg) {
                if (isAttached()) {
                    view.showError(msg);
                }
            }
        };
        requestModel.getClass();
        String url = ApiUrls.j1;
        RequestHelper.postJsonRequest(OrderApi.decodeString(OrderApi.decodeString(OrderApi.decodeString("IyxbLis7VxouLl8CKCs2IiQtBzw6CFJS"))), url, true, null, new LoginResultCallback(callback));
    }

    public final void fetchSummary() {
        // This callback is an OrderPresenter.OrderCallback, the type handed to ReviewCallback
        // below, and it has the same three handlers as the one in fetchRecords.
        presenter.OrderPresenter.OrderCallback callback = new presenter.OrderPresenter.OrderCallback() {
            @Override
            public void onSuccess(Object obj) {
                MatchingResponse result = (MatchingResponse) obj;
                view.showResult(result);
            }

            @Override
            public void onFailure(String msg) {
                view.showError(msg);
            }

            @Override
            public void onError(String msg) {
                if (isAttached()) {
                    view.showError(msg);
                }
            }
        };
        OrderApi orderApi = this.requestModel;
        orderApi.getClass();
        String url = ApiUrls.f1;
        // As in fetchRecords, the flag is true and null is passed in the body position; only the
        // URL, the literal and the response handler differ.
        RequestHelper.postJsonRequest(OrderApi.decodeString(OrderApi.decodeString(OrderApi.decodeString("IyxbLis8LjY4FhwcLCwAIT8WXwwmLAg3Li4YUg=="))), url, true, null, new ReviewCallback(orderApi, callback));
    }
}
