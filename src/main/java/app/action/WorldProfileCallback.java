/*
 * Shows the over_top message as a long toast when the IM SDK call it is passed to succeeds. Errors
 * are ignored.
 */
package app.action;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.common.im.contact.WorldProfileActivity;
import com.lantelor.lovespouse.common.utils.ToastUtils;

public final class WorldProfileCallback implements V2TIMCallback {
    public final WorldProfileActivity activity;

    public WorldProfileCallback(WorldProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onError(int code, String str) {

    }

    @Override
    public final void onSuccess() {
        ToastUtils.showLongToast(this.activity.getResources().getString(R.string.over_top));
    }
}
