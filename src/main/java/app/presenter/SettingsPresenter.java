/*
 * Issues three settings requests through RequestHelper.postJsonRequest, each posting to its own
 * ApiUrls entry. Each builds the same shape of anonymous callback, which casts the result to
 * GiftListResponse and hands it to the view. Each wraps that callback in a different handler
 * constructed with the shared ResponseParser. requestList sends no parameters, while
 * requestProfile and requestSave pass the caller's JSONObject through.
 */
package app.presenter;

import app.base2.ApiUrls;
import com.lantelor.lovespouse.common.bean.GiftListResponse;
import com.lantelor.lovespouse.common.utils.RequestHelper;
import com.lantelor.lovespouse.http.model.ChannelResponseHandler;
import com.lantelor.lovespouse.http.model.NoticeCallback;
import com.lantelor.lovespouse.http.model.OrderResponseHandler;
import com.lantelor.lovespouse.http.model.ResponseParser;
import contract.BaseView;
import callback.ResultCallback;

import org.json.JSONObject;

public final class SettingsPresenter {
    /**
     * Fixed at construction; isViewAttached is false only if the constructor received null.
     */
    public final BaseView view;
    public final ResponseParser settingsModel;

    public SettingsPresenter(BaseView view) {
        this.settingsModel = new ResponseParser();
        this.view = view;
    }

    public final boolean isViewAttached() {
        return this.view != null;
    }

    /**
     * Posts with null parameters to settingsListUrl; NoticeCallback gets the parser and the
     * callback.
     */
    public final void requestList() {
        ResultCallback callback = new ResultCallback() {
            @Override
            public final void onSuccess(Object data) {
                GiftListResponse response = (GiftListResponse) data;
                view.showResult(response);
            }

            @Override
            public final void onFailure(String errorMessage) {
                view.onError(errorMessage);
            }

            @Override
            public final void onError(String errorMessage) {
                // Only the error path is guarded by isViewAttached; success and failure
                // dereference view directly.
                if (isViewAttached()) {
                    view.onError(errorMessage);
                }
            }
        };
        ResponseParser parser = this.settingsModel;
        parser.getClass();
        // The first argument is recomputed on each call from three nested decode71 calls.
        RequestHelper.postJsonRequest(ResponseParser.decode71(ResponseParser.decode71(ResponseParser.decode71(""))), ApiUrls.settingsListUrl, true, null,
                new NoticeCallback(parser, callback));
    }

    /**
     * Posts params to settingsProfileUrl with ChannelResponseHandler as the handler.
     */
    public final void requestProfile(JSONObject params) {
        ResultCallback callback = new ResultCallback() {
            @Override
            public final void onSuccess(Object data) {
                GiftListResponse response = (GiftListResponse) data;
                view.showResult(response);
            }

            @Override
            public final void onFailure(String errorMessage) {
                view.onError(errorMessage);
            }

            @Override
            public final void onError(String errorMessage) {
                if (isViewAttached()) {
                    view.onError(errorMessage);
                }
            }
        };
        ResponseParser parser = this.settingsModel;
        parser.getClass();
        RequestHelper.postJsonRequest(ResponseParser.decode71(ResponseParser.decode71(ResponseParser.decode71(""))), ApiUrls.settingsProfileUrl, true, params,
                new ChannelResponseHandler(parser, callback));
    }

    /**
     * Posts params to settingsSaveUrl with OrderResponseHandler as the handler; results reach the
     * view through the same callback shape.
     */
    public final void requestSave(JSONObject params) {
        ResultCallback callback = new ResultCallback() {
            @Override
            public final void onSuccess(Object data) {
                GiftListResponse response = (GiftListResponse) data;
                view.showResult(response);
            }

            @Override
            public final void onFailure(String errorMessage) {
                view.onError(errorMessage);
            }

            @Override
            public final void onError(String errorMessage) {
                if (isViewAttached()) {
                    view.onError(errorMessage);
                }
            }
        };
        ResponseParser parser = this.settingsModel;
        parser.getClass();
        RequestHelper.postJsonRequest(ResponseParser.decode71(ResponseParser.decode71(ResponseParser.decode71(""))), ApiUrls.settingsSaveUrl, true, params,
                new OrderResponseHandler(parser, callback));
    }
}
