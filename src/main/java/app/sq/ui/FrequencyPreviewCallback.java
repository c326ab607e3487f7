/*
 * Reply handler for a preview request: success does nothing, and failure shows a fixed string
 * about the black membership requirement.
 */
package app.sq.ui;

import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.common.utils.HttpClient;
import com.lantelor.lovespouse.common.utils.ToastUtils;
import com.lantelor.lovespouse.module.sq.FrequencyPreviewActivity;

public final class FrequencyPreviewCallback implements HttpClient.ConversationListener {

    public final FrequencyPreviewActivity activity;

    public FrequencyPreviewCallback(FrequencyPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String json) {
    }

    @Override
    public void onFailure(String json) {
        // The failure payload is ignored in favour of this resource string.
        ToastUtils.showLongToast(activity.getString(R.string.preview_dynamic_needs_black_membership));
    }
}
