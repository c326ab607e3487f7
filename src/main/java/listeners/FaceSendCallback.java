package listeners;

import com.lantelor.lovespouse.common.utils.HttpClient;
import com.lantelor.lovespouse.common.utils.ToastUtils;
import com.lantelor.lovespouse.module.sj.WorldFaceActivity;

/**
 * Answer to sending a face to the world: the page closes once it is sent, and may send again after a failure.
 */
public final class FaceSendCallback implements HttpClient.ResultCallback {
    public final WorldFaceActivity activity;

    public FaceSendCallback(WorldFaceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        activity.sending = false;
        activity.finish();
    }

    @Override
    public void onFailure(String errorMessage) {
        activity.sending = false;
        ToastUtils.showLongToast(errorMessage);
    }
}
