package presenter;

import app.base2.ApiUrls;
import com.lantelor.lovespouse.common.utils.RequestHelper;
import com.lantelor.lovespouse.http.model.FansListCallback;
import com.lantelor.lovespouse.http.model.FollowModel;

import org.json.JSONObject;

import contract.BaseView;

/** Loads the lists of followed users and of fans for a screen. */
public final class FollowPresenter {
    public final BaseView view;
    public final FollowModel model = new FollowModel();

    public FollowPresenter(BaseView view) {
        this.view = view;
    }

    /** Follows or unfollows the user the params name; the answer makes the screen reload its list. */
    public final void submit(JSONObject params) {
        RequestHelper.postJson(FollowModel.decode(FollowModel.decode(FollowModel.decode(""))), ApiUrls.followUrl, true, params,
                new FansListCallback(model, new FansListListener(this)));
    }
}
