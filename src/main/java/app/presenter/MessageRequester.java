/*
 * Sends message and profile requests through RequestHelper and delivers each result to the
 * AiDetailHolder in listener. Each method builds an anonymous ResultCallback and derives a tag
 * with three decode calls. It then posts with the third flag false, wrapping the callback in a
 * response adapter. listener has to be set before any response arrives, because onSuccess and
 * onError use it without a null check.
 */
package app.presenter;

import app.base2.ApiUrls;
import contract.AiDetailHolder;
import callback.ResultCallback;
import text.EditTextUtils;
import com.lantelor.lovespouse.common.bean.UserProfile3;
import com.lantelor.lovespouse.common.utils.RequestHelper;
import com.lantelor.lovespouse.http.model.JsonResultCallback;
import com.lantelor.lovespouse.http.model.JsonResultCallbackB;
import com.lantelor.lovespouse.http.model.JsonResultCallbackC;
import com.lantelor.lovespouse.http.model.PayResultCallback;
import com.lantelor.lovespouse.http.model.XorStringDecoder;

import org.json.JSONObject;

public final class MessageRequester {

    /**
     * Decoding goes through static calls, so this instance serves only as the target of the
     * getClass calls.
     */
    public final XorStringDecoder model;
    /**
     * The constructor leaves this null, so the caller assigns it before sending a request.
     */
    public AiDetailHolder listener;
    public MessageRequester() { this.model = new XorStringDecoder(); }

    /**
     * Combines ApiUrls.fetchMessageTextUrl with url, posts it, and passes the String payload to
     * listener.showText.
     */
    public void fetchMessageText(String url) {
        ResultCallback resultCallback = new ResultCallback() {

            @Override
            public void onSuccess(Object data) {
                String content = (String) data;
                listener.showText(content);
            }

            @Override
            public void onError(String msg) {
                listener.onFailure(msg);
            }

            @Override
            public void onFailure(String msg) {
                // This is the only handler that tolerates a null listener; a failure with no
                // listener is dropped.
                if (listener != null) listener.onFailure(msg);
            }


        };
        XorStringDecoder holder = model;
        // This throws NullPointerException if model is null, before any request is sent.
        holder.getClass();
        // request tag, decoded three times from an empty constant
        String tag = XorStringDecoder.decode("");
        tag = XorStringDecoder.decode(tag);
        tag = XorStringDecoder.decode(tag);
        String finalUrl = EditTextUtils.concat(new StringBuilder(), ApiUrls.fetchMessageTextUrl, url);
        // JsonResultCallback turns the raw response into the String that onSuccess casts.
        RequestHelper.postRequest(tag, finalUrl, false, new JsonResultCallback(resultCallback));
    }

    /**
     * Works like fetchMessageText, but the payload is a UserProfile3 shown through showProfile,
     * with JsonResultCallbackC as the adapter.
     */
    public void fetchMessage(String url) {
        ResultCallback resultCallback = new ResultCallback() {

            @Override
            public void onSuccess(Object data) {
                UserProfile3 privacy = (UserProfile3) data;
                listener.showProfile(privacy);
            }

            @Override
            public void onError(String msg) {
                listener.onFailure(msg);
            }

            @Override
            public void onFailure(String msg) {
                if (listener != null) listener.onFailure(msg);
            }


        };
        XorStringDecoder holder = model;
        holder.getClass();
        String tag = XorStringDecoder.decode("");
        tag = XorStringDecoder.decode(tag);
        tag = XorStringDecoder.decode(tag);
        String finalUrl = EditTextUtils.concat(new StringBuilder(), ApiUrls.fetchMessageUrl, url);
        RequestHelper.postRequest(tag, finalUrl, false, new JsonResultCallbackC(resultCallback));
    }

    /**
     * Sends params as a JSON body to the fixed submitMessageUrl, with nothing appended, and shows
     * the UserProfile3 result.
     */
    public void submitMessage(JSONObject params) {
        ResultCallback resultCallback = new ResultCallback() {

            @Override
            public void onSuccess(Object data) {
                UserProfile3 privacy = (UserProfile3) data;
                listener.showProfile(privacy);
            }

            @Override
            public void onError(String msg) {
                listener.onFailure(msg);
            }

            @Override
            public void onFailure(String msg) {
                if (listener != null) listener.onFailure(msg);
            }


        };
        XorStringDecoder holder = model;
        holder.getClass();
        String tag = XorStringDecoder.decode("");
        tag = XorStringDecoder.decode(tag);
        tag = XorStringDecoder.decode(tag);
        RequestHelper.postJsonRequest(tag, ApiUrls.submitMessageUrl, false, params,
                new JsonResultCallbackB(resultCallback));
    }

    /**
     * Works like fetchMessage, using the fetchMessageByIdUrl base and the PayResultCallback
     * adapter.
     */
    public void fetchMessageById(String url) {
        ResultCallback resultCallback = new ResultCallback() {

            @Override
            public void onSuccess(Object data) {
                UserProfile3 privacy = (UserProfile3) data;
                listener.showProfile(privacy);
            }

            @Override
            public void onError(String msg) {
                listener.onFailure(msg);
            }

            @Override
            public void onFailure(String msg) {
                if (listener != null) listener.onFailure(msg);
            }


        };
        XorStringDecoder holder = model;
        holder.getClass();
        String tag = XorStringDecoder.decode("");
        tag = XorStringDecoder.decode(tag);
        tag = XorStringDecoder.decode(tag);
        String finalUrl = EditTextUtils.concat(new StringBuilder(), ApiUrls.fetchMessageByIdUrl, url);
        RequestHelper.postRequest(tag, finalUrl, false, new PayResultCallback(resultCallback));
    }
}
