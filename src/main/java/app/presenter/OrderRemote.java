/*
 * Issues the order requests and reports each one to the BaseView in callback: three GETs, one GET
 * to a separate host, and eight POSTs that carry a JSONObject body. Each method builds its own
 * anonymous ResultCallback of the same shape. It casts a parsed result to UserResponse for render
 * and passes message text to showError when isAttached() is true. Nine handlers also receive the
 * shared ExtendedResponseParser in api; ListHandler, SummaryHandler and UpdateHandler get only the
 * callback. Every host except fetchStatus's comes from three nested ExtendedResponseParser.decode
 * calls.
 */
package app.presenter;

import com.lantelor.lovespouse.common.bean.UserResponse;
import com.lantelor.lovespouse.common.utils.HttpUtils;
import com.lantelor.lovespouse.http.model.DataHandler;
import com.lantelor.lovespouse.http.model.DetailHandler;
import com.lantelor.lovespouse.http.model.ExtendedResponseParser;
import com.lantelor.lovespouse.http.model.FeedbackHandler;
import com.lantelor.lovespouse.http.model.FormHandler;
import com.lantelor.lovespouse.http.model.ListHandler;
import com.lantelor.lovespouse.http.model.PayloadHandler;
import com.lantelor.lovespouse.http.model.ProfileHandler;
import com.lantelor.lovespouse.http.model.RemarkHandler;
import com.lantelor.lovespouse.http.model.SettingHandler;
import com.lantelor.lovespouse.http.model.StatusHandler;
import com.lantelor.lovespouse.http.model.SummaryHandler;
import com.lantelor.lovespouse.http.model.UpdateHandler;

import app.base2.ApiUrls;
import app.base2.DeviceInfoHelper;
import contract.BaseView;
import callback.ResultCallback;
import app.util.StringUtil;

import org.json.JSONObject;

public final class OrderRemote {
    /**
     * Can be null. The error paths test it through isAttached(), while the render calls
     * dereference it directly.
     */
    public final BaseView callback;
    /**
     * One parser instance is shared by every handler that takes one, so concurrent requests from
     * this object use the same parser.
     */
    public final ExtendedResponseParser api = new ExtendedResponseParser();

    public OrderRemote(BaseView callback) {
        this.callback = callback;
    }

    /**
     * True when a view was given to the constructor. callback is final, so the answer stays the
     * same for the life of the instance.
     */
    public boolean isAttached() {
        return callback != null;
    }


    /**
     * GETs ApiUrls.ACCOUNT through a ListHandler that has no parser. AccountRemote uses the same
     * path with another handler and result type.
     */
    public void fetchList() {
        HttpUtils.get(ExtendedResponseParser.decode(ExtendedResponseParser.decode(ExtendedResponseParser.decode(""))),
                ApiUrls.ACCOUNT, true, new ListHandler(new ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                // Any result type other than UserResponse throws ClassCastException here.
                callback.render((UserResponse) response);
            }

            @Override
            public void onSuccess(String message) {
                // Message text is dropped when no view is attached.
                if (isAttached()) callback.showError(message);
            }

            @Override
            public void onFailure(String message) {
                if (isAttached()) callback.showError(message);
            }
        }));
    }


    /**
     * GETs ApiUrls.SUMMARY through a SummaryHandler, which is also built without the shared
     * parser.
     */
    public void fetchSummary() {
        HttpUtils.get(ExtendedResponseParser.decode(ExtendedResponseParser.decode(ExtendedResponseParser.decode(""))),
                ApiUrls.SUMMARY, true, new SummaryHandler(new ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                callback.render((UserResponse) response);
            }

            @Override
            public void onSuccess(String message) {
                if (isAttached()) callback.showError(message);
            }

            @Override
            public void onFailure(String message) {
                if (isAttached()) callback.showError(message);
            }
        }));
    }


    /**
     * Forms the path by passing a fresh StringBuilder, ApiUrls.DETAIL and orderId to
     * StringUtil.concat, then GETs it through a DetailHandler with the shared parser.
     */
    public void fetchDetail(String orderId) {
        HttpUtils.get(ExtendedResponseParser.decode(ExtendedResponseParser.decode(ExtendedResponseParser.decode(""))),
                StringUtil.concat(new StringBuilder(), ApiUrls.DETAIL, orderId), true, new DetailHandler(api, new ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                callback.render((UserResponse) response);
            }

            @Override
            public void onSuccess(String message) {
                if (isAttached()) callback.showError(message);
            }

            @Override
            public void onFailure(String message) {
                if (isAttached()) callback.showError(message);
            }
        }));
    }


    /**
     * POSTs body to ApiUrls.FORM. FormHandler gets the shared parser as well as the callback.
     */
    public void submitForm(JSONObject body) {
        HttpUtils.post(ExtendedResponseParser.decode(ExtendedResponseParser.decode(ExtendedResponseParser.decode(""))),
                ApiUrls.FORM, true, body, new FormHandler(api, new ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                callback.render((UserResponse) response);
            }

            @Override
            public void onSuccess(String message) {
                if (isAttached()) callback.showError(message);
            }

            @Override
            public void onFailure(String message) {
                if (isAttached()) callback.showError(message);
            }
        }));
    }


    /**
     * POSTs body to ApiUrls.UPDATE. Like ListHandler and SummaryHandler, UpdateHandler is built
     * from the callback alone.
     */
    public void submitUpdate(JSONObject body) {
        HttpUtils.post(ExtendedResponseParser.decode(ExtendedResponseParser.decode(ExtendedResponseParser.decode(""))),
                ApiUrls.UPDATE, true, body, new UpdateHandler(new ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                callback.render((UserResponse) response);
            }

            @Override
            public void onSuccess(String message) {
                if (isAttached()) callback.showError(message);
            }

            @Override
            public void onFailure(String message) {
                if (isAttached()) callback.showError(message);
            }
        }));
    }


    /**
     * POSTs body to ApiUrls.FEEDBACK, parsed through a FeedbackHandler with the shared parser.
     */
    public void submitFeedback(JSONObject body) {
        HttpUtils.post(ExtendedResponseParser.decode(ExtendedResponseParser.decode(ExtendedResponseParser.decode(""))),
                ApiUrls.FEEDBACK, true, body, new FeedbackHandler(api, new ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                callback.render((UserResponse) response);
            }

            @Override
            public void onSuccess(String message) {
                if (isAttached()) callback.showError(message);
            }

            @Override
            public void onFailure(String message) {
                if (isAttached()) callback.showError(message);
            }
        }));
    }


    /**
     * POSTs body to ApiUrls.REMARK through a RemarkHandler that shares api.
     */
    public void submitRemark(JSONObject body) {
        HttpUtils.post(ExtendedResponseParser.decode(ExtendedResponseParser.decode(ExtendedResponseParser.decode(""))),
                ApiUrls.REMARK, true, body, new RemarkHandler(api, new ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                callback.render((UserResponse) response);
            }

            @Override
            public void onSuccess(String message) {
                if (isAttached()) callback.showError(message);
            }

            @Override
            public void onFailure(String message) {
                if (isAttached()) callback.showError(message);
            }
        }));
    }


    /**
     * POSTs body to ApiUrls.PROFILE. The ProfileHandler receives api and the callback.
     */
    public void submitProfile(JSONObject body) {
        HttpUtils.post(ExtendedResponseParser.decode(ExtendedResponseParser.decode(ExtendedResponseParser.decode(""))),
                ApiUrls.PROFILE, true, body, new ProfileHandler(api, new ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                callback.render((UserResponse) response);
            }

            @Override
            public void onSuccess(String message) {
                if (isAttached()) callback.showError(message);
            }

            @Override
            public void onFailure(String message) {
                if (isAttached()) callback.showError(message);
            }
        }));
    }


    /**
     * POSTs body to ApiUrls.SETTING through a SettingHandler built with the shared parser.
     */
    public void submitSetting(JSONObject body) {
        HttpUtils.post(ExtendedResponseParser.decode(ExtendedResponseParser.decode(ExtendedResponseParser.decode(""))),
                ApiUrls.SETTING, true, body, new SettingHandler(api, new ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                callback.render((UserResponse) response);
            }

            @Override
            public void onSuccess(String message) {
                if (isAttached()) callback.showError(message);
            }

            @Override
            public void onFailure(String message) {
                if (isAttached()) callback.showError(message);
            }
        }));
    }


    /**
     * POSTs body to ApiUrls.PAYLOAD, handled by a PayloadHandler that shares api.
     */
    public void submitPayload(JSONObject body) {
        HttpUtils.post(ExtendedResponseParser.decode(ExtendedResponseParser.decode(ExtendedResponseParser.decode(""))),
                ApiUrls.PAYLOAD, true, body, new PayloadHandler(api, new ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                callback.render((UserResponse) response);
            }

            @Override
            public void onSuccess(String message) {
                if (isAttached()) callback.showError(message);
            }

            @Override
            public void onFailure(String message) {
                if (isAttached()) callback.showError(message);
            }
        }));
    }


    /**
     * POSTs body to ApiUrls.DATA through a DataHandler with the shared parser.
     */
    public void submitData(JSONObject body) {
        HttpUtils.post(ExtendedResponseParser.decode(ExtendedResponseParser.decode(ExtendedResponseParser.decode(""))),
                ApiUrls.DATA, true, body, new DataHandler(api, new ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                callback.render((UserResponse) response);
            }

            @Override
            public void onSuccess(String message) {
                if (isAttached()) callback.showError(message);
            }

            @Override
            public void onFailure(String message) {
                if (isAttached()) callback.showError(message);
            }
        }));
    }


    /**
     * Unlike the other requests, this one takes its host from DeviceInfoHelper.HOST instead of a
     * decode chain. Its path is built from ApiUrls.STATUS and orderId in the same way as
     * fetchDetail.
     */
    public void fetchStatus(String orderId) {
        HttpUtils.get(DeviceInfoHelper.HOST, StringUtil.concat(new StringBuilder(), ApiUrls.STATUS, orderId), true,
                new StatusHandler(api, new ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                callback.render((UserResponse) response);
            }

            @Override
            public void onSuccess(String message) {
                if (isAttached()) callback.showError(message);
            }

            @Override
            public void onFailure(String message) {
                if (isAttached()) callback.showError(message);
            }
        }));
    }
}
