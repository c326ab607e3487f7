/*
 * Issues three profile requests through RequestHelper.postJsonRequest. Each sends the caller's
 * JSON parameters to a different ApiUrls entry. Each uses the same shape of anonymous callback,
 * which casts the result to ReviewResponse and passes it to the view. Each wraps that callback in
 * its own handler built with the shared ProfileModel. The view is fixed at construction, so
 * isViewAttached is false only when null was passed in.
 */
package app.presenter;

import app.base2.ApiUrls;
import com.lantelor.lovespouse.common.bean.ReviewResponse;
import com.lantelor.lovespouse.common.utils.RequestHelper;
import com.lantelor.lovespouse.http.model.OrderSubmitCallback;
import com.lantelor.lovespouse.http.model.ProfileInfoHandler;
import com.lantelor.lovespouse.http.model.ProfileModel;
import com.lantelor.lovespouse.http.model.WalletCallback2;
import contract.BaseView;
import callback.ResultCallback;

import org.json.JSONObject;

public final class ProfilePresenter {
    /**
     * Set once in the constructor; the callbacks read it when responses arrive, after the request
     * method has returned.
     */
    public final BaseView view;
    public final ProfileModel profileModel;

    public ProfilePresenter(BaseView view) {
        this.profileModel = new ProfileModel();
        this.view = view;
    }

    public final boolean isViewAttached() {
        return this.view != null;
    }

    /**
     * Posts params to profileInfoUrl; ProfileInfoHandler receives the ProfileModel and the
     * callback.
     */
    public final void requestInfo(JSONObject params) {
        ResultCallback callback = new ResultCallback() {
            @Override
            public final void onSuccess(Object data) {
                ReviewResponse response = (ReviewResponse) data;
                view.showResult(response);
            }

            @Override
            public final void onFailure(String errorMessage) {
                view.onError(errorMessage);
            }

            @Override
            public final void onError(String errorMessage) {
                // onError is the only path that checks for a view; onSuccess and onFailure use it
                // directly.
                if (isViewAttached()) {
                    view.onError(errorMessage);
                }
            }
        };
        ProfileModel parser = this.profileModel;
        parser.getClass();
        // The first argument is recomputed on each call from three nested decode34 calls on the
        // model class.
        RequestHelper.postJsonRequest(ProfileModel.decode34(ProfileModel.decode34(ProfileModel.decode34(""))), ApiUrls.profileInfoUrl, true, params,
                new ProfileInfoHandler(parser, callback));
    }

    /**
     * Same as requestInfo, but posts to profileStatusUrl and uses OrderSubmitCallback as the
     * handler.
     */
    public final void requestStatus(JSONObject params) {
        ResultCallback callback = new ResultCallback() {
            @Override
            public final void onSuccess(Object data) {
                ReviewResponse response = (ReviewResponse) data;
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
        ProfileModel parser = this.profileModel;
        parser.getClass();
        RequestHelper.postJsonRequest(ProfileModel.decode34(ProfileModel.decode34(ProfileModel.decode34(""))), ApiUrls.profileStatusUrl, true, params,
                new OrderSubmitCallback(parser, callback));
    }

    /**
     * Same pattern again for profileUpdateUrl, handled by WalletCallback2.
     */
    public final void requestUpdate(JSONObject params) {
        ResultCallback callback = new ResultCallback() {
            @Override
            public final void onSuccess(Object data) {
                ReviewResponse response = (ReviewResponse) data;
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
        ProfileModel parser = this.profileModel;
        parser.getClass();
        RequestHelper.postJsonRequest(ProfileModel.decode34(ProfileModel.decode34(ProfileModel.decode34(""))), ApiUrls.profileUpdateUrl, true, params,
                new WalletCallback2(parser, callback));
    }
}
