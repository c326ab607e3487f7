package presenter;

import com.lantelor.lovespouse.http.model.FollowModel;

import contract.BaseView;

/** Loads the lists of followed users and of fans for a screen. */
public final class FollowPresenter {
    public final BaseView view;
    public final FollowModel model = new FollowModel();

    public FollowPresenter(BaseView view) {
        this.view = view;
    }
}
