/*
 * Builds and sends POST requests for items, config, requests, actions, pages and forms, and relays
 * each reply to one BaseView. Each method makes a ResultCallback, an inline one or
 * ProfileFetchCallback for loadPage, and wraps it with the shared SpouseResponseParser in a
 * request-specific handler. Methods that take an id, params or page join that string onto a base
 * URL from ApiUrls with EditTextUtils.concat, while submitForm sends a JSON body instead. Every
 * failure path checks hasView() before it touches the view.
 */
package app.presenter;

import app.base2.ApiUrls;
import contract.BaseView;
import callback.ResultCallback;
import text.EditTextUtils;
import com.lantelor.lovespouse.common.bean.ReportListResponse;
import com.lantelor.lovespouse.common.utils.RequestHelper;
import com.lantelor.lovespouse.http.model.ActionPostHandler;
import com.lantelor.lovespouse.http.model.ConfigLoadHandler;
import com.lantelor.lovespouse.http.model.FormSubmitHandler;
import com.lantelor.lovespouse.http.model.ItemFetchHandler;
import com.lantelor.lovespouse.http.model.PageLoadHandler;
import com.lantelor.lovespouse.http.model.RequestSendHandler;
import com.lantelor.lovespouse.http.model.SpouseResponseParser;

import org.json.JSONObject;

public final class SpouseRepository {

    /**
     * One parser instance is passed to every handler created here.
     */
    public final SpouseResponseParser api = new SpouseResponseParser();


    /**
     * Public so ProfileFetchCallback and its siblings can read it as presenter.view; it may be
     * null, which hasView() reports.
     */
    public final BaseView view;

    public SpouseRepository(BaseView view) {
        this.view = view;
    }

    /**
     * Called on the onFailure paths only; onError and onSuccess use view without it.
     */
    public final boolean hasView() {
        return view != null;
    }

    public final void fetchItem(String id) {
        // Success payloads must be ReportListResponse, or the cast throws ClassCastException.
        ResultCallback cb = new ResultCallback() {
            @Override
            public void onError(String msg) {
                view.showError(msg);
            }

            @Override
            public void onSuccess(Object o) {
                ReportListResponse result = (ReportListResponse) o;
                view.showResult(result);
            }

            @Override
            public void onFailure(String msg) {
                if (hasView()) {
                    view.showError(msg);
                }
            }
        };

        // The URL is EditTextUtils.concat of ITEM_URL and id; the first argument comes from three
        // nested decode calls on a constant.
        RequestHelper.postRequest(SpouseResponseParser.decode(SpouseResponseParser.decode(SpouseResponseParser.decode(""))),
                EditTextUtils.concat(new StringBuilder(), ApiUrls.ITEM_URL, id), true, new ItemFetchHandler(api, cb));
    }

    public final void loadConfig() {
        ResultCallback cb = new ResultCallback() {
            @Override
            public void onError(String msg) {
                view.showError(msg);
            }

            @Override
            public void onSuccess(Object o) {
                ReportListResponse result = (ReportListResponse) o;
                view.showResult(result);
            }

            @Override
            public void onFailure(String msg) {
                if (hasView()) {
                    view.showError(msg);
                }
            }
        };

        // CONFIG_URL is used unchanged, with no path segment or body added.
        RequestHelper.postRequest(SpouseResponseParser.decode(SpouseResponseParser.decode(SpouseResponseParser.decode(""))),
                ApiUrls.CONFIG_URL, true, new ConfigLoadHandler(api, cb));
    }

    public final void sendRequest(String params) {
        ResultCallback cb = new ResultCallback() {
            @Override
            public void onError(String msg) {
                view.showError(msg);
            }

            @Override
            public void onSuccess(Object o) {
                ReportListResponse result = (ReportListResponse) o;
                view.showResult(result);
            }

            @Override
            public void onFailure(String msg) {
                if (hasView()) {
                    view.showError(msg);
                }
            }
        };

        // params is joined onto REQUEST_URL with EditTextUtils.concat, as fetchItem does with id.
        RequestHelper.postRequest(SpouseResponseParser.decode(SpouseResponseParser.decode(SpouseResponseParser.decode(""))),
                EditTextUtils.concat(new StringBuilder(), ApiUrls.REQUEST_URL, params), true, new RequestSendHandler(api, cb));
    }

    public final void postAction(String id) {
        ResultCallback cb = new ResultCallback() {
            @Override
            public void onError(String msg) {
                view.showError(msg);
            }

            @Override
            public void onSuccess(Object o) {
                ReportListResponse result = (ReportListResponse) o;
                view.showResult(result);
            }

            @Override
            public void onFailure(String msg) {
                if (hasView()) {
                    view.showError(msg);
                }
            }
        };

        // Same pattern as fetchItem, with ACTION_URL and an ActionPostHandler.
        RequestHelper.postRequest(SpouseResponseParser.decode(SpouseResponseParser.decode(SpouseResponseParser.decode(""))),
                EditTextUtils.concat(new StringBuilder(), ApiUrls.ACTION_URL, id), true, new ActionPostHandler(api, cb));
    }

    public final void loadPage(final int mode, String page) {
        // Uses the named ProfileFetchCallback instead of an inline listener; it behaves the same,
        // showing errors directly and checking hasView() only on failure.
        ProfileFetchCallback cb = new ProfileFetchCallback(this);

        String defaultUrl = EditTextUtils.concat(new StringBuilder(), ApiUrls.PAGE_URL, page);
        // Only mode 2 selects ALT_PAGE_URL; any other value, such as 0, 1 or -1, keeps PAGE_URL.
        // For mode 2 and page "5", targetUrl is the concat of ALT_PAGE_URL and "5".
        String targetUrl = mode == 2 ? EditTextUtils.concat(new StringBuilder(), ApiUrls.ALT_PAGE_URL, page) : defaultUrl;
        RequestHelper.postRequest(SpouseResponseParser.decode(SpouseResponseParser.decode(SpouseResponseParser.decode(""))),
                targetUrl, true, new PageLoadHandler(api, cb));
    }

    public final void submitForm(JSONObject data) {
        ResultCallback cb = new ResultCallback() {
            @Override
            public void onError(String msg) {
                view.showError(msg);
            }

            @Override
            public void onSuccess(Object o) {
                ReportListResponse result = (ReportListResponse) o;
                view.showResult(result);
            }

            @Override
            public void onFailure(String msg) {
                if (hasView()) {
                    view.showError(msg);
                }
            }
        };

        // The only method here that sends a JSON body, via postJsonRequest with data and
        // FormSubmitHandler.
        RequestHelper.postJsonRequest(SpouseResponseParser.decode(SpouseResponseParser.decode(SpouseResponseParser.decode(""))),
                ApiUrls.FORM_URL, true, data, new FormSubmitHandler(api, cb));
    }
}
