package share;

import androidx.activity.n_2;

import com.lantelor.lovespouse.common.bean.ResponseHeader;
import com.lantelor.lovespouse.common.utils.RequestHelper;
import com.lantelor.lovespouse.common.utils.ToastUtils;
import com.lantelor.lovespouse.module.sq.ShareDynamicActivity;

/**
 * The pictures of a new post are uploaded: their urls go into the post, which is then published.
 */
public final class ShareDynamicUploadCallback implements RequestHelper.ResultCallback {
    public final ShareDynamicActivity activity;

    public ShareDynamicUploadCallback(ShareDynamicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String json) {
        ResponseHeader header = n_2.E(ResponseHeader.class, n_2.s(json,
                ShareDynamicActivity.decodeString(ShareDynamicActivity.decodeString(ShareDynamicActivity.decodeString("")))));
        if (header == null || !header.isResult()) {
            activity.dismissProgress();
            ToastUtils.showLongToast(header == null ? json : header.getMessage());
            return;
        }
        activity.selectedUrls = n_2.D(String.class, n_2.s(json,
                ShareDynamicActivity.decodeString(ShareDynamicActivity.decodeString(ShareDynamicActivity.decodeString("")))));
        activity.isPhotoPost = true;
        activity.submitDynamic();
    }

    @Override
    public void onFailure(String message) {
        activity.dismissProgress();
        ToastUtils.showLongToast(message);
    }
}
