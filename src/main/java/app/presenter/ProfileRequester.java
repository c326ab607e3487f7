/*
 * Sends profile, record, status, comment, settings and photo requests and shows the outcomes on a
 * BaseView. Each method pairs a callback with a handler from the http model package and derives a
 * method string through three decode calls. It then calls RequestHelper.postJsonRequest with the
 * flag set to true. All handlers except loadSettings's DetailResultHandler also receive the shared
 * ResponseDispatcher. The callbacks defined here cast success data to CollectResponse for
 * showCollect and report errors only while a view is attached.
 */
package app.presenter;

import app.base2.ApiUrls;
import contract.BaseView;
import callback.ResultCallback;
import com.lantelor.lovespouse.common.bean.CollectResponse;
import com.lantelor.lovespouse.common.utils.RequestHelper;
import com.lantelor.lovespouse.http.model.CartRequestHandler;
import com.lantelor.lovespouse.http.model.CommentSubmitHandler;
import com.lantelor.lovespouse.http.model.DetailResultHandler;
import com.lantelor.lovespouse.http.model.NoticeResultHandler;
import com.lantelor.lovespouse.http.model.PrimaryRequestHandler;
import com.lantelor.lovespouse.http.model.ProfileSubmitHandler;
import com.lantelor.lovespouse.http.model.ResponseDispatcher;
import com.lantelor.lovespouse.http.model.StatusSubmitHandler;

import org.json.JSONObject;

public class ProfileRequester {

    /**
     * isViewAttached tests only this field for null. With a null view, error reports are skipped,
     * but success handlers still dereference it.
     */
    public final BaseView view;
    /**
     * A single dispatcher is created per requester and handed to six of the seven request
     * handlers.
     */
    public final ResponseDispatcher model;

    public ProfileRequester(BaseView view) {
        this.model = new ResponseDispatcher();
        this.view = view;
    }

    public final boolean isViewAttached() {
        return view != null;
    }

    /**
     * Posts a null body to profileUrl. HomeCallback decides how the result is shown, and
     * CartRequestHandler wraps it.
     */
    public void loadProfile() {
        ResultCallback resultCallback = new HomeCallback(this);
        ResponseDispatcher dispatcher = model;
        dispatcher.getClass();
        String url = ApiUrls.profileUrl;
        // request tag, decoded three times from an empty constant
        String method = ResponseDispatcher.decode("");
        method = ResponseDispatcher.decode(method);
        method = ResponseDispatcher.decode(method);
        RequestHelper.postJsonRequest(method, url, true, null,
                new CartRequestHandler(dispatcher, resultCallback));
    }

    /**
     * Posts params to submitProfileUrl through ProfileSubmitHandler. The inline callback reads the
     * outer view directly, not through a presenter field.
     */
    public void submitProfile(JSONObject params) {
        ResultCallback resultCallback = new ResultCallback() {

            @Override
            public void onSuccess(Object data) {
                CollectResponse common = (CollectResponse) data;
                // showCollect runs without the attachment check that the error paths apply.
                view.showCollect(common);
            }

            @Override
            public void onError(String msg) {
                if (isViewAttached()) view.showError(msg);
            }

            @Override
            public void onFailure(String msg) {
                if (isViewAttached()) view.showError(msg);
            }
        };
        ResponseDispatcher dispatcher = model;
        dispatcher.getClass();
        String url = ApiUrls.submitProfileUrl;
        String method = ResponseDispatcher.decode("");
        method = ResponseDispatcher.decode(method);
        method = ResponseDispatcher.decode(method);
        RequestHelper.postJsonRequest(method, url, true, params,
                new ProfileSubmitHandler(dispatcher, resultCallback));
    }

    /**
     * Posts params to submitRecordUrl, using the named ProfilePresenterCallback, which reaches
     * this requester's view, inside PrimaryRequestHandler.
     */
    public void submitRecord(JSONObject params) {
        ResultCallback resultCallback = new ProfilePresenterCallback(this);
        ResponseDispatcher dispatcher = model;
        dispatcher.getClass();
        String url = ApiUrls.submitRecordUrl;
        String method = ResponseDispatcher.decode("");
        method = ResponseDispatcher.decode(method);
        method = ResponseDispatcher.decode(method);
        RequestHelper.postJsonRequest(method, url, true, params,
                new PrimaryRequestHandler(dispatcher, resultCallback));
    }

    /**
     * Posts params to submitStatusUrl, with ProfilePresenterCallbackB wrapped in
     * StatusSubmitHandler.
     */
    public void submitStatus(JSONObject params) {
        ResultCallback resultCallback = new ProfilePresenterCallbackB(this);
        ResponseDispatcher dispatcher = model;
        dispatcher.getClass();
        String url = ApiUrls.submitStatusUrl;
        String method = ResponseDispatcher.decode("");
        method = ResponseDispatcher.decode(method);
        method = ResponseDispatcher.decode(method);
        RequestHelper.postJsonRequest(method, url, true, params,
                new StatusSubmitHandler(dispatcher, resultCallback));
    }

    /**
     * Posts params to submitCommentUrl, with an inline callback wrapped in CommentSubmitHandler.
     */
    public void submitComment(JSONObject params) {
        ResultCallback resultCallback = new ResultCallback() {

            @Override
            public void onSuccess(Object data) {
                CollectResponse common = (CollectResponse) data;
                view.showCollect(common);
            }

            @Override
            public void onError(String msg) {
                if (isViewAttached()) view.showError(msg);
            }

            @Override
            public void onFailure(String msg) {
                if (isViewAttached()) view.showError(msg);
            }
        };
        ResponseDispatcher dispatcher = model;
        dispatcher.getClass();
        String url = ApiUrls.submitCommentUrl;
        String method = ResponseDispatcher.decode("");
        method = ResponseDispatcher.decode(method);
        method = ResponseDispatcher.decode(method);
        RequestHelper.postJsonRequest(method, url, true, params,
                new CommentSubmitHandler(dispatcher, resultCallback));
    }

    /**
     * Posts a null body to settingsUrl. DetailResultHandler gets only the callback and not the
     * dispatcher.
     */
    public final void loadSettings() {
        ResultCallback resultCallback = new ResultCallback() {

            @Override
            public void onSuccess(Object data) {
                CollectResponse common = (CollectResponse) data;
                view.showCollect(common);
            }

            @Override
            public void onError(String msg) {
                if (isViewAttached()) view.showError(msg);
            }

            @Override
            public void onFailure(String msg) {
                if (isViewAttached()) view.showError(msg);
            }
        };
        ResponseDispatcher dispatcher = model;
        dispatcher.getClass();
        String url = ApiUrls.settingsUrl;
        String method = ResponseDispatcher.decode("");
        method = ResponseDispatcher.decode(method);
        method = ResponseDispatcher.decode(method);
        RequestHelper.postJsonRequest(method, url, true, null,
                new DetailResultHandler(resultCallback));
    }

    /**
     * The callback here is typed as presenter.DetailCallbacks.NoticeCallback, not a plain
     * ResultCallback. It is passed with the dispatcher to NoticeResultHandler for submitPhotoUrl.
     */
    public final void submitPhoto(JSONObject params) {
        presenter.DetailCallbacks.NoticeCallback resultCallback = new presenter.DetailCallbacks.NoticeCallback() {

            @Override
            public void onSuccess(Object data) {
                CollectResponse common = (CollectResponse) data;
                view.showCollect(common);
            }

            @Override
            public void onError(String msg) {
                if (isViewAttached()) view.showError(msg);
            }

            @Override
            public void onFailure(String msg) {
                if (isViewAttached()) view.showError(msg);
            }
        };
        ResponseDispatcher dispatcher = model;
        dispatcher.getClass();
        String url = ApiUrls.submitPhotoUrl;
        String method = ResponseDispatcher.decode("");
        method = ResponseDispatcher.decode(method);
        method = ResponseDispatcher.decode(method);
        RequestHelper.postJsonRequest(method, url, true, params,
                new NoticeResultHandler(dispatcher, resultCallback));
    }
}
