/*
 * Issues three POST requests, a summary fetch, a settings submission and a details fetch, and
 * reports each outcome to one BaseView. Every method creates a fresh ResultCallback that casts
 * success payloads to AccountListResponse, and pairs it with the shared CouponResponseParser
 * inside a per-request handler passed to RequestHelper.postJsonRequest. Both fields are final and
 * nothing else is stored, so no call here depends on an earlier one.
 */
package app.presenter;

import app.base2.ApiUrls;
import contract.BaseView;
import callback.ResultCallback;
import com.lantelor.lovespouse.common.bean.AccountListResponse;
import com.lantelor.lovespouse.common.utils.RequestHelper;
import com.lantelor.lovespouse.http.model.CouponRequestHandler;
import com.lantelor.lovespouse.http.model.CouponResponseParser;
import com.lantelor.lovespouse.http.model.SettingsUpdateHandler;
import com.lantelor.lovespouse.http.model.SummaryLoadHandler;

import org.json.JSONObject;

public final class SettingsRepository {

    /**
     * Final, and shared by all three handlers built here.
     */
    public final CouponResponseParser model = new CouponResponseParser();


    public final BaseView view;

    public SettingsRepository(BaseView view) {
        this.view = view;
    }

    public final void fetchSummary() {
        // onFailure tolerates a null view, but onError and onSuccess use view directly, so the
        // constructor needs a non-null view.
        ResultCallback listener = new ResultCallback() {
            @Override
            public void onError(String msg) {
                view.showError(msg);
            }

            @Override
            public void onSuccess(Object o) {
                // Any payload that is not an AccountListResponse throws ClassCastException.
                AccountListResponse result = (AccountListResponse) o;
                view.showResult(result);
            }

            @Override
            public void onFailure(String msg) {
                if (view != null) {
                    view.showError(msg);
                }
            }
        };

        // The first argument comes from three nested decode calls on a constant; the body argument
        // is null, as in fetchDetails.
        RequestHelper.postJsonRequest(CouponResponseParser.decode(CouponResponseParser.decode(CouponResponseParser.decode(""))),
                ApiUrls.SUMMARY_URL, true, null, new SummaryLoadHandler(model, listener));
    }

    /**
     * data is passed through as given; this is the only method here that sends a caller-supplied
     * body.
     */
    public final void submitSettings(JSONObject data) {
        ResultCallback listener = new ResultCallback() {
            @Override
            public void onError(String msg) {
                view.showError(msg);
            }

            @Override
            public void onSuccess(Object o) {
                AccountListResponse result = (AccountListResponse) o;
                view.showResult(result);
            }

            @Override
            public void onFailure(String msg) {
                if (view != null) {
                    view.showError(msg);
                }
            }
        };

        // SETTINGS_URL receives data as the JSON body, and SettingsUpdateHandler wraps the parser
        // and listener.
        RequestHelper.postJsonRequest(CouponResponseParser.decode(CouponResponseParser.decode(CouponResponseParser.decode(""))),
                ApiUrls.SETTINGS_URL, true, data, new SettingsUpdateHandler(model, listener));
    }

    public final void fetchDetails() {
        ResultCallback listener = new ResultCallback() {
            @Override
            public void onError(String msg) {
                view.showError(msg);
            }

            @Override
            public void onSuccess(Object o) {
                AccountListResponse result = (AccountListResponse) o;
                view.showResult(result);
            }

            @Override
            public void onFailure(String msg) {
                if (view != null) {
                    view.showError(msg);
                }
            }
        };

        // Differs from fetchSummary only in DETAILS_URL and the CouponRequestHandler wrapper.
        RequestHelper.postJsonRequest(CouponResponseParser.decode(CouponResponseParser.decode(CouponResponseParser.decode(""))),
                ApiUrls.DETAILS_URL, true, null, new CouponRequestHandler(model, listener));
    }
}
