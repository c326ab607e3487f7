/*
 * Sends three POST requests through RequestHelper and routes each reply to one BaseView. Each
 * request method builds a ResultCallback that shows errors only while isAttached() holds and shows
 * a cast DeviceListResponse2 on success. It wraps that callback, together with the shared
 * ListResponseParser, in a response handler. The URL comes from a fixed literal passed through
 * decodeString three times. The parameter string is an ApiUrls constant, with the caller's
 * argument appended in two of the three methods.
 */
package app.presenter;

import app.base2.ApiUrls;
import contract.BaseView;
import callback.ResultCallback;
import text.EditTextUtils;
import com.lantelor.lovespouse.common.bean.DeviceListResponse2;
import com.lantelor.lovespouse.common.utils.RequestHelper;
import com.lantelor.lovespouse.http.model.GiftCallback;
import com.lantelor.lovespouse.http.model.ListResponseParser;
import com.lantelor.lovespouse.http.model.RecordResponseHandler;
import com.lantelor.lovespouse.http.model.RefundCallback;

public final class UserPresenter {
    /**
     * A single parser instance is shared by every request and handed to each response wrapper with
     * its callback.
     */
    public final ListResponseParser model = new ListResponseParser();
    public final BaseView view;

    public UserPresenter(BaseView v) {
        this.view = v;
    }

    public final void requestInfo(String orderId) {
        // The failure and error paths skip a missing view. The success path reaches the view
        // unchecked and throws ClassCastException if the result is not a DeviceListResponse2.
        ResultCallback callback = new ResultCallback() {
            @Override
            public final void onFailure(String errorMsg) {
                UserPresenter presenter = UserPresenter.this;
                if (presenter.isAttached()) {
                    presenter.view.showError(errorMsg);
                }
            }

            @Override
            public final void onError(String error) {
                UserPresenter presenter = UserPresenter.this;
                if (presenter.isAttached()) {
                    presenter.view.showError(error);
                }
            }

            @Override
            public final void onSuccess(Object result) {
                DeviceListResponse2 response = (DeviceListResponse2) result;
                UserPresenter.this.view.showData(response);
            }
        };
        ListResponseParser parser = this.model;
        parser.getClass();
        // Three nested decodeString calls, innermost first, turn the literal into the URL.
        // Changing the literal or the depth of nesting changes the endpoint.
        String url = ListResponseParser.decodeString(
                ListResponseParser.decodeString(
                        ListResponseParser.decodeString("JBgIDCYWPjYuKzobLC0IBA==")));
        String params = EditTextUtils.concat(new StringBuilder(), ApiUrls.INFO_URL, orderId);
        // Hands the shared parser and the callback above to RefundCallback. The other two requests
        // differ only in the literal, the ApiUrls constant, the appended argument and this wrapper
        // class.
        RequestHelper.postRequest(url, params, true, new RefundCallback(parser, callback));
    }

    public final void requestList(String productType) {
        ResultCallback callback = new ResultCallback() {
            @Override
            public final void onFailure(String errorMsg) {
                UserPresenter presenter = UserPresenter.this;
                if (presenter.isAttached()) {
                    presenter.view.showError(errorMsg);
                }
            }

            @Override
            public final void onError(String error) {
                UserPresenter presenter = UserPresenter.this;
                if (presenter.isAttached()) {
                    presenter.view.showError(error);
                }
            }

            @Override
            public final void onSuccess(Object result) {
                DeviceListResponse2 response = (DeviceListResponse2) result;
                UserPresenter.this.view.showData(response);
            }
        };
        ListResponseParser parser = this.model;
        parser.getClass();
        String url = ListResponseParser.decodeString(
                ListResponseParser.decodeString(
                        ListResponseParser.decodeString("Iy4IDCQsCDgnLD4APwU2BiMuBzw6CFJS")));
        String params = EditTextUtils.concat(new StringBuilder(), ApiUrls.LIST_URL, productType);
        // Follows the same flow as requestInfo, with productType appended to ApiUrls.LIST_URL and
        // RecordResponseHandler as the wrapper.
        RequestHelper.postRequest(url, params, true, new RecordResponseHandler(parser, callback));
    }

    public final void requestStatus() {
        ResultCallback callback = new ResultCallback() {
            @Override
            public final void onFailure(String errorMsg) {
                UserPresenter presenter = UserPresenter.this;
                if (presenter.isAttached()) {
                    presenter.view.showError(errorMsg);
                }
            }

            @Override
            public final void onError(String error) {
                UserPresenter presenter = UserPresenter.this;
                if (presenter.isAttached()) {
                    presenter.view.showError(error);
                }
            }

            @Override
            public final void onSuccess(Object result) {
                DeviceListResponse2 response = (DeviceListResponse2) result;
                UserPresenter.this.view.showData(response);
            }
        };
        ListResponseParser parser = this.model;
        parser.getClass();
        String url = ListResponseParser.decodeString(
                ListResponseParser.decodeString(
                        ListResponseParser.decodeString("IyxbLis8PjYuKzobLC0IBCUHCF0rLAg2OgMmUg==")));
        // There is no caller argument, so ApiUrls.STATUS_URL alone is the parameter string, and
        // GiftCallback is the wrapper.
        RequestHelper.postRequest(url, ApiUrls.STATUS_URL, true, new GiftCallback(parser, callback));
    }

    /**
     * True only if the constructor got a non-null view. Because view is final, the answer never
     * changes for a given presenter.
     */
    public final boolean isAttached() {
        return view != null;
    }
}
