/*
 * Posts a settings JSONObject and shows the reply on a BaseView. The host comes from three nested
 * PageResponseParser.decode calls applied to a fixed literal, and the path from
 * ApiUrls.USER_SETTINGS. A MemberCallback built from this instance's PageResponseParser wraps an
 * anonymous ResultCallback that renders a UserListResponse or shows message text.
 */
package app.presenter;

import com.lantelor.lovespouse.common.bean.UserListResponse;
import com.lantelor.lovespouse.common.utils.HttpUtils;
import com.lantelor.lovespouse.http.model.MemberCallback;
import com.lantelor.lovespouse.http.model.PageResponseParser;

import app.base2.ApiUrls;
import contract.BaseView;
import callback.ResultCallback;

import org.json.JSONObject;

public final class SettingsRemote {

    public final BaseView callback;
    public final PageResponseParser api = new PageResponseParser();

    public SettingsRemote(BaseView callback) {
        this.callback = callback;
    }

    public void submitSettings(JSONObject params) {
        HttpUtils.post(PageResponseParser.decode(PageResponseParser.decode(PageResponseParser.decode("JBZbBiQsHBo/B1caIwYmHSMGXyY6CFJS"))),
                ApiUrls.USER_SETTINGS, true, params, new MemberCallback(api, new ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                // A result of another type throws ClassCastException.
                callback.render((UserListResponse) response);
            }

            @Override
            public void onSuccess(String message) {
                callback.showError(message);
            }

            @Override
            public void onFailure(String message) {
                // Only the failure path tolerates a null view.
                if (callback != null) {
                    callback.showError(message);
                }
            }
        }));
    }
}
