package app.presenter;

import org.json.JSONException;
import org.json.JSONObject;

import app.base2.ApiUrls;
import contract.BaseView;

import com.lantelor.lovespouse.common.bean.ReportListResponse;
import com.lantelor.lovespouse.common.utils.RequestHelper;
import com.lantelor.lovespouse.http.model.BaseResponseParser;
import com.lantelor.lovespouse.http.model.BeanResponseHandler;

/** Reports a user action of the companion screens to the server; the answer goes to the view. */
public final class PhotoPresenter {
    public final BaseView view;

    public PhotoPresenter(BaseView view) {
        this.view = view;
    }

    public final boolean hasView() {
        return view != null;
    }

    public final void postAction(String action) {
        JSONObject body = new JSONObject();
        try {
            body.put(BaseResponseParser.decode(BaseResponseParser.decode(BaseResponseParser.decode(""))), action);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestHelper.postJson(BaseResponseParser.buildUrl(BaseResponseParser.buildUrl(BaseResponseParser.buildUrl(""))),
                ApiUrls.ACTION_URL, true, body, new BeanResponseHandler(ReportListResponse.class, new GuardedBeanCallbackG(this)));
    }
}
