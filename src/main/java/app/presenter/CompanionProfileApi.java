/*
 * Issues three JSON POST requests on behalf of a view and routes each reply back to it. Each
 * method builds its own ResultCallback, takes a URL from ApiUrls, and calls
 * RequestHelper.postJsonRequest with a decoded literal, that URL, the flag true, an optional body
 * and a response handler that wraps the callback. fetchDetail and fetchStatus send null as the
 * body, and postProfile sends the JSONObject it is given. The handlers for fetchStatus and
 * postProfile also receive the shared requestModel, while fetchDetail's handler gets only the
 * callback.
 */
package app.presenter;

import app.base2.ApiUrls;
import contract.BaseView;
import callback.ResultCallback;
import com.lantelor.lovespouse.common.bean.SoundPackListResponse;
import com.lantelor.lovespouse.common.utils.RequestHelper;
import com.lantelor.lovespouse.http.model.AccountResultHandler;
import com.lantelor.lovespouse.http.model.StatusResultHandler;
import com.lantelor.lovespouse.http.model.GsonResponseHandler;
import com.lantelor.lovespouse.http.model.ItemResultHandler;

import org.json.JSONObject;

public final class CompanionProfileApi {
    public final BaseView view;
    /**
     * One GsonResponseHandler per instance, handed to the StatusResultHandler and
     * ItemResultHandler built below; the class's static decodeText produces each request's first
     * argument.
     */
    public final GsonResponseHandler requestModel = new GsonResponseHandler();

    public CompanionProfileApi(BaseView baseView) {
        view = baseView;
    }

    /**
     * view is final and set only in the constructor, so the answer never changes for an instance:
     * it is false only if the instance was built with null.
     */
    public final boolean isAttached() {
        return view != null;
    }

    public final void fetchDetail() {
        ResultCallback callback = new ResultCallback() {
            @Override
            public void onSuccess(Object obj) {
                // The reply must be a SoundPackListResponse; any other type throws
                // ClassCastException before showResult runs.
                SoundPackListResponse result = (SoundPackListResponse) obj;
                view.showResult(result);
            }

            @Override
            public void onFailure(String msg) {
                if (isAttached()) {
                    view.showError(msg);
                }
            }

            @Override
            public void onError(String msg) {
                if (isAttached()) {
                    view.showError(msg);
                }
            }
        };
        requestModel.getClass();
        String url = ApiUrls.y2;
        // The first argument is the literal run through decodeText three times in a row, and null
        // is passed in the body position.
        RequestHelper.postJsonRequest(GsonResponseHandler.decodeText(GsonResponseHandler.decodeText(GsonResponseHandler.decodeText("IyxbLis7VxooLD4aPwMcIyM+CBonPBwnJywuUg=="))), url, true, null, new AccountResultHandler(callback));
    }

    public final void fetchStatus() {
        ResultCallback callback = new ResultCallback() {
            @Override
            public void onSuccess(Object obj) {
                SoundPackListResponse result = (SoundPackListResponse) obj;
                view.showResult(result);
            }

            @Override
            public void onFailure(String msg) {
                if (isAttached()) {
                    view.showError(msg);
                }
            }

            @Override
            public void onError(String msg) {
                if (isAttached()) {
                    view.showError(msg);
                }
            }
        };
        GsonResponseHandler model = this.requestModel;
        model.getClass();
        String url = ApiUrls.x2;
        RequestHelper.postJsonRequest(GsonResponseHandler.decodeText(GsonResponseHandler.decodeText(GsonResponseHandler.decodeText("IyxbLis7VxooLD4aPwMcIyM+CBotPF8nKC5fUg=="))), url, true, null, new StatusResultHandler(model, callback));
    }

    public final void postProfile(JSONObject param) {
        ResultCallback callback = new ResultCallback() {
            @Override
            public void onSuccess(Object obj) {
                SoundPackListResponse result = (SoundPackListResponse) obj;
                view.showResult(result);
            }

            @Override
            public void onFailure(String msg) {
                if (isAttached()) {
                    view.showError(msg);
                }
            }

            @Override
            public void onError(String msg) {
                if (isAttached()) {
                    view.showError(msg);
                }
            }
        };
        GsonResponseHandler gsonResponseHandler = this.requestModel;
        gsonResponseHandler.getClass();
        String url = ApiUrls.z2;
        // param goes straight to postJsonRequest in the body position, which both fetch methods
        // fill with null.
        RequestHelper.postJsonRequest(GsonResponseHandler.decodeText(GsonResponseHandler.decodeText(GsonResponseHandler.decodeText("JBVfLiArVxooLD4aPwMcIyM+CBo6CFJS"))), url, true, param, new ItemResultHandler(gsonResponseHandler, callback));
    }
}
