/*
 * Sends a request result to a SettingsRemote's BaseView. Objects are cast to UserListResponse and
 * rendered, and message strings go to showError.
 */
package app.presenter;

import com.lantelor.lovespouse.common.bean.UserListResponse;

import callback.ResultCallback;

public final class SettingsCallback3 implements ResultCallback {

    public final SettingsRemote owner;

    public SettingsCallback3(SettingsRemote owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(Object response) {
        owner.callback.render((UserListResponse) response);
    }

    @Override
    public void onSuccess(String message) {
        owner.callback.showError(message);
    }

    @Override
    public void onFailure(String message) {
        // Only failure messages are dropped when the view is null.
        if (owner.callback != null) {
            owner.callback.showError(message);
        }
    }
}
