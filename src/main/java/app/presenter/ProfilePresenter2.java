/*
 * Sends profile saves, avatar updates and reports to the server and shows the results on a
 * BaseView. saveProfile and updateAvatar post JSON through HttpUtils.postJson with handlers that
 * share one GsonResultParser. submitReport first checks the network type, then either fails at
 * once or builds and executes an HttpRequest with device and system headers. The callbacks used
 * here (the anonymous one, UserCallback and ProfileCallback3) cast successes to RoomEnterResponse.
 */
package app.presenter;

import android.os.Build;

import app.base2.ApiUrls;
import contract.BaseView;
import callback.ResultCallback;
import util.Logger;
import app.net.HttpRequest;
import app.net.RequestCall;
import app.request.RequestBuilder;

import com.lantelor.lovespouse.base.MyApplication;
import com.lantelor.lovespouse.common.bean.RoomEnterResponse;
import com.lantelor.lovespouse.common.utils.AppNetworkUtils;
import com.lantelor.lovespouse.common.utils.RequestHelper;
import com.lantelor.lovespouse.common.utils.HttpUtils;
import com.lantelor.lovespouse.common.utils.TextResultCallback;
import com.lantelor.lovespouse.http.model.GsonResultParser;
import com.lantelor.lovespouse.http.model.SaveProfileResultHandler;
import com.lantelor.lovespouse.http.model.SubmitReportResultHandler;
import com.lantelor.lovespouse.http.model.UpdateAvatarResultHandler;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 个人资料Presenter
 */
public final class ProfilePresenter2 {

    public final BaseView view;
    public final GsonResultParser repository;

    public ProfilePresenter2(BaseView view) {
        this.view = view;
        // The same parser instance is shared by the save and avatar handlers; submitReport's
        // handler does not take it.
        this.repository = new GsonResultParser();
    }

    public void saveProfile(JSONObject profile) {
         ResultCallback callback = new ResultCallback() {

            @Override
            public void onFailure(String message) {
                if (isViewAttached()) {
                    view.showError(message);
                }

            }

            @Override
            public void onError(String message) {
                view.showError(message);
            }

            @Override
            public void onSuccess(Object response) {
                RoomEnterResponse response2 = (RoomEnterResponse) response;
                view.showData(response2);

            }

        };

        // The profile JSON is the body for ApiUrls.SAVE_PROFILE; the inline callback behaves like
        // UserCallback and ProfileCallback3.
        HttpUtils.postJson(GsonResultParser.decode(GsonResultParser.decode(GsonResultParser.decode(""))),
                ApiUrls.SAVE_PROFILE, true, profile, new SaveProfileResultHandler(repository, callback));
    }

    public void updateAvatar(JSONObject data) {

        // UserCallback keeps a reference to this presenter and reads its view field when results
        // arrive.
        ResultCallback callback = new UserCallback(this);

        HttpUtils.postJson(GsonResultParser.decode(GsonResultParser.decode(GsonResultParser.decode(""))),
                ApiUrls.UPDATE_AVATAR, true, data, new UpdateAvatarResultHandler(repository, callback));

    }

    public void submitReport(HashMap<String, String> data) {

        ResultCallback callback = new ProfileCallback3(this);

        // The decoded tag is used twice: in the log line and in the TextResultCallback that
        // receives the response.
        String tag = GsonResultParser.decode(GsonResultParser.decode(GsonResultParser.decode("")));
        String url = ApiUrls.SUBMIT_REPORT;
        // Built before the branch so both outcomes, the early failure and the executed request,
        // report through this one handler.
        SubmitReportResultHandler handler = new SubmitReportResultHandler(callback);
        // 状态匹配时不发请求，直接以失败回调结束
        if (AppNetworkUtils.getNetworkType(MyApplication.appContext)
                .equals(HttpUtils.decode(HttpUtils.decode(HttpUtils.decode(""))))) {
            new Exception();
            // The message comes from a string resource and goes to the handler's onFailure, the
            // same handler the request branch passes to TextResultCallback.
            handler.onFailure(MyApplication.appContext.getString(2131821831));
        } else {
            // HashMap.toString yields text such as {key=value}; it is used only in the log line
            // below.
            String paramsText = data.toString();
            // Brand and model, joined by a decoded separator, form the value of one request
            // header.
            String deviceName = Build.BRAND
                    + HttpUtils.decode(HttpUtils.decode(HttpUtils.decode("")))
                    + Build.MODEL;
            Logger.log(HttpUtils.decode(HttpUtils.decode(HttpUtils.decode("")))
                    + tag
                    + HttpUtils.decode(HttpUtils.decode(HttpUtils.decode("")))
                    + paramsText
                    + HttpUtils.decode(HttpUtils.decode(HttpUtils.decode("")))
                    + url);
            // The request is built by hand instead of through HttpUtils.postJson, so the params
            // stay a HashMap. Four headers are set explicitly: HttpUtils.getHeaderValue(), a fixed
            // decoded value, the device name and RequestHelper.getSystemInfo().
            RequestBuilder builder = new RequestBuilder();
            builder.url = url;
            builder.params = data;
            builder.addHeader(HttpUtils.decode(HttpUtils.decode(HttpUtils.decode(""))),
                    HttpUtils.getHeaderValue());
            builder.addHeader(HttpUtils.decode(HttpUtils.decode(HttpUtils.decode(""))),
                    HttpUtils.decode(HttpUtils.decode(HttpUtils.decode(""))));
            builder.addHeader(HttpUtils.decode(HttpUtils.decode(HttpUtils.decode(""))),
                    deviceName);
            builder.addHeader(HttpUtils.decode(HttpUtils.decode(HttpUtils.decode(""))),
                    RequestHelper.getSystemInfo());
            HttpRequest request = new HttpRequest(builder.url, builder.params, builder.headers, builder.tag);
            // The response is delivered to a TextResultCallback that carries the tag and the
            // handler created above.
            new RequestCall(request).execute(new TextResultCallback(tag, handler));
        }

    }

    /**
     * True whenever a non-null view was given to the constructor; UserCallback, ProfileCallback3
     * and the inline callback check it in onFailure.
     */
    public boolean isViewAttached() {
        return view != null;
    }
}
