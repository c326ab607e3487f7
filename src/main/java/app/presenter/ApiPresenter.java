/*
 * Sends POST requests to four ApiUrls endpoints and shows each reply on the attached BaseView.
 * Each method builds its own ResultCallback and pairs it with the shared BaseResponseParser in a
 * handler class chosen for that endpoint. It then passes both to RequestHelper.postJson. The
 * callback casts a success payload to UnlockResponse for showResult and passes error or failure
 * text to showError. The public view field is assigned from outside and must be set before a
 * success or error reply arrives, because only failures check isViewAttached.
 */
package app.presenter;

import app.base2.ApiUrls;
import contract.BaseView;
import callback.ResultCallback;
import com.lantelor.lovespouse.common.bean.UnlockResponse;
import com.lantelor.lovespouse.common.utils.RequestHelper;
import com.lantelor.lovespouse.http.model.BaseResponseHandler;
import com.lantelor.lovespouse.http.model.BaseResponseParser;
import com.lantelor.lovespouse.http.model.GenericRequestHandler;
import com.lantelor.lovespouse.http.model.OrderRequestHandler;
import com.lantelor.lovespouse.http.model.WalletCallback;
import org.json.JSONObject;

public final class ApiPresenter {
    /**
     * Assigned by the caller after construction and null until then.
     */
    public BaseView view;
    /**
     * Created once in the constructor and shared by every handler this presenter builds.
     */
    public final BaseResponseParser model;

    public ApiPresenter() {
        this.model = new BaseResponseParser();
    }

    /**
     * Lets the failure callbacks skip showError when no view has been set.
     */
    public final boolean isViewAttached() {
        return this.view != null;
    }

    /**
     * Posts requestData to ApiUrls.SUBMIT_FORM and hands the reply to a BaseResponseHandler built
     * on the shared model.
     */
    public final void submitForm(final JSONObject requestData) {
        ResultCallback callback = new ResultCallback() {
            @Override
            public void onSuccess(Object o) {
                UnlockResponse response = (UnlockResponse) o;
                ApiPresenter.this.view.showResult(response);
            }

            @Override
            public void onError(String error) {
                ApiPresenter.this.view.showError(error);
            }

            @Override
            public void onFailure(String errorMessage) {
                if (isViewAttached()) {
                    view.showError(errorMessage);
                }
            }
        };
        // The URL argument passes an empty string through BaseResponseParser.buildUrl three times,
        // each result feeding the next call. Every request in this class uses the same expression.
        RequestHelper.postJson(BaseResponseParser.buildUrl(BaseResponseParser.buildUrl(BaseResponseParser.buildUrl(""))),
                ApiUrls.SUBMIT_FORM, true, requestData, new BaseResponseHandler(this.model, callback));
    }

    /**
     * Follows the same flow as submitForm, but targets ApiUrls.SUBMIT_SECONDARY and uses a
     * GenericRequestHandler.
     */
    public final void submitSecondary(final JSONObject requestData) {
        ResultCallback callback = new ResultCallback() {
            @Override
            public void onSuccess(Object o) {
                UnlockResponse response = (UnlockResponse) o;
                ApiPresenter.this.view.showResult(response);
            }

            @Override
            public void onError(String error) {
                ApiPresenter.this.view.showError(error);
            }

            @Override
            public void onFailure(String errorMessage) {
                if (isViewAttached()) {
                    view.showError(errorMessage);
                }
            }
        };
        RequestHelper.postJson(BaseResponseParser.buildUrl(BaseResponseParser.buildUrl(BaseResponseParser.buildUrl(""))),
                ApiUrls.SUBMIT_SECONDARY, true, requestData, new GenericRequestHandler(this.model, callback));
    }

    /**
     * Sends a null body to ApiUrls.ITEM_LIST and routes the reply through an OrderRequestHandler.
     */
    public final void loadItems() {
        ResultCallback callback = new ResultCallback() {
            @Override
            public void onSuccess(Object o) {
                UnlockResponse response = (UnlockResponse) o;
                ApiPresenter.this.view.showResult(response);
            }

            @Override
            public void onError(String error) {
                ApiPresenter.this.view.showError(error);
            }

            @Override
            public void onFailure(String errorMessage) {
                if (isViewAttached()) {
                    view.showError(errorMessage);
                }
            }
        };
        RequestHelper.postJson(BaseResponseParser.buildUrl(BaseResponseParser.buildUrl(BaseResponseParser.buildUrl(""))),
                ApiUrls.ITEM_LIST, true, null, new OrderRequestHandler(this.model, callback));
    }

    /**
     * Like loadItems it sends a null body, but it targets ApiUrls.DATA_LIST and uses a
     * WalletCallback as the handler.
     */
    public final void loadList() {
        ResultCallback callback = new ResultCallback() {
            @Override
            public void onSuccess(Object o) {
                UnlockResponse response = (UnlockResponse) o;
                ApiPresenter.this.view.showResult(response);
            }

            @Override
            public void onError(String error) {
                ApiPresenter.this.view.showError(error);
            }

            @Override
            public void onFailure(String errorMessage) {
                if (isViewAttached()) {
                    view.showError(errorMessage);
                }
            }
        };
        RequestHelper.postJson(BaseResponseParser.buildUrl(BaseResponseParser.buildUrl(BaseResponseParser.buildUrl(""))),
                ApiUrls.DATA_LIST, true, null, new WalletCallback(this.model, callback));
    }
}
