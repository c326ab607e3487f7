package app.msg.callback;

import com.lantelor.lovespouse.common.utils.ToastUtils;
import com.lantelor.lovespouse.module.msg.FriendFragment;
import com.tencent.imsdk.v2.V2TIMCallback;

/** Result of setting a friend's remark from the friend list: reloads the list. */
public final class RemarkCallback implements V2TIMCallback {
    public final FriendFragment fragment;
    public final String remark;

    public RemarkCallback(FriendFragment fragment, String remark) {
        this.fragment = fragment;
        this.remark = remark;
    }

    @Override
    public final void onSuccess() {
        fragment.refreshList();
    }

    @Override
    public final void onError(int code, String desc) {
        ToastUtils.showLongToast(desc);
    }
}
