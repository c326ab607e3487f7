/*
 * Sends profile and preference updates as JSON POST requests and routes each reply to a BaseView.
 * Each public method builds its own ResultCallback and passes it, with the shared
 * GsonResponseParser, into a request-specific handler given to RequestHelper.postJsonRequest. A
 * successful payload is cast to CommentListResponse and sent to showResult; error messages go to
 * showError.
 */
package app.presenter;

import app.base2.ApiUrls;
import contract.BaseView;
import callback.ResultCallback;
import com.lantelor.lovespouse.common.bean.CommentListResponse;
import com.lantelor.lovespouse.common.utils.RequestHelper;
import com.lantelor.lovespouse.http.model.FeedbackResultHandler;
import com.lantelor.lovespouse.http.model.GsonResponseParser;
import com.lantelor.lovespouse.http.model.ProfileUpdateHandler;

import org.json.JSONObject;

public final class ProfileRepository {

    /**
     * One parser instance is passed to every handler this class creates.
     */
    public final GsonResponseParser model = new GsonResponseParser();


    public final BaseView view;

    public ProfileRepository(BaseView view) {
        this.view = view;
    }

    public final void updateProfile(JSONObject data) {
        // The listener checks view for null only on failure; onError and onSuccess need the view
        // passed to the constructor to be non-null.
        ResultCallback listener = new ResultCallback() {
            @Override
            public void onError(String msg) {
                view.showError(msg);
            }

            @Override
            public void onSuccess(Object o) {
                // A payload of another type throws ClassCastException.
                CommentListResponse result = (CommentListResponse) o;
                view.showResult(result);
            }

            @Override
            public void onFailure(String msg) {
                if (view != null) {
                    view.showError(msg);
                }
            }
        };

        // The first argument comes from three nested decode calls on a constant; data is sent as
        // the JSON body, with ProfileUpdateHandler wrapping the parser and listener.
        RequestHelper.postJsonRequest(GsonResponseParser.decode(GsonResponseParser.decode(GsonResponseParser.decode("IyxbLis8IhojBhgaLC4uGyQtNgYkLAwbJykmUg=="))),
                ApiUrls.PROFILE_UPDATE_URL, true, data, new ProfileUpdateHandler(model, listener));
    }

    public final void updatePreferences(JSONObject data) {
        ResultCallback listener = new ResultCallback() {
            @Override
            public void onError(String msg) {
                view.showError(msg);
            }

            @Override
            public void onSuccess(Object o) {
                CommentListResponse result = (CommentListResponse) o;
                view.showResult(result);
            }

            @Override
            public void onFailure(String msg) {
                if (view != null) {
                    view.showError(msg);
                }
            }
        };

        // Same flow as updateProfile, but it targets PREFERENCES_URL and wraps the listener in
        // FeedbackResultHandler.
        RequestHelper.postJsonRequest(GsonResponseParser.decode(GsonResponseParser.decode(GsonResponseParser.decode("JRcMLiY8WzYhBiYFIwZbHCMICC4jPAg2OgMmUg=="))),
                ApiUrls.PREFERENCES_URL, true, data, new FeedbackResultHandler(model, listener));
    }
}
