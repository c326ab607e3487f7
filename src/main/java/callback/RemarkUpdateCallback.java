package callback;

import com.lantelor.lovespouse.common.im.contact.FriendProfileLayout;
import com.lantelor.lovespouse.common.utils.ToastUtils;
import com.tencent.imsdk.v2.V2TIMCallback;

/** Result of setting a friend's remark from the profile page: shows the new remark there. */
public final class RemarkUpdateCallback implements V2TIMCallback {
    public final FriendProfileLayout layout;
    public final String remark;

    public RemarkUpdateCallback(FriendProfileLayout layout, String remark) {
        this.layout = layout;
        this.remark = remark;
    }

    @Override
    public final void onSuccess() {
        layout.remark = remark;
        layout.remarkView.setText(remark);
    }

    @Override
    public final void onError(int code, String desc) {
        ToastUtils.showLongToast(desc);
    }
}
