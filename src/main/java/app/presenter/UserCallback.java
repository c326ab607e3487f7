/*
 * Passes updateAvatar results to a ProfilePresenter2's view. A success is cast to
 * RoomEnterResponse for showData. onFailure reports only while isViewAttached() holds, and onError
 * reports unconditionally.
 */
package app.presenter;

import callback.ResultCallback;

import com.lantelor.lovespouse.common.bean.RoomEnterResponse;

/**
 * 用户资料回调
 */
public final class UserCallback implements ResultCallback {

    public final ProfilePresenter2 presenter;

    public UserCallback(ProfilePresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(String message) {
        if (presenter.isViewAttached()) {
            presenter.view.showError(message);
        }
    }

    @Override
    public void onError(String message) {
        presenter.view.showError(message);

    }


    @Override
    public void onSuccess(Object response) {
        RoomEnterResponse response2 = (RoomEnterResponse) response;
        presenter.view.showData(response2);
    }
}
