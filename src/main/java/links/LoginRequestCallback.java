package links;

import com.lantelor.lovespouse.common.bean.UserProfile3;
import com.lantelor.lovespouse.common.utils.RequestHelper;
import com.lantelor.lovespouse.http.model.PayResultCallback;
import com.lantelor.lovespouse.module.login.LoginActivity;

import presenter.ResponsePresenter;

/** The answer to the login page's second login button: read as a login answer, handed to the page. */
public final class LoginRequestCallback implements RequestHelper.ResultCallback {

    public final LoginActivity activity;

    public LoginRequestCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(String json) {
        new PayResultCallback(new ResponsePresenter.ResponseCallbackA() {
            @Override
            public void onSuccess(Object data) {
                activity.showProfile((UserProfile3) data);
            }

            @Override
            public void onFailure(String message) {
                activity.onFailure(message);
            }
        }).onSuccess(json);
    }

    @Override
    public final void onFailure(String errorMessage) {
        activity.onFailure(errorMessage);
    }
}
