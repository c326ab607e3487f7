package app.msg.callback;

import com.lantelor.lovespouse.common.utils.ToastUtils;
import com.lantelor.lovespouse.module.msg.FriendFragment;
import com.tencent.imsdk.v2.V2TIMValueCallback;

/** The answer to removing a friend from the friends page: the list is loaded again. */
public final class FriendListCallback implements V2TIMValueCallback {
    public final FriendFragment fragment;

    public FriendListCallback(FriendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSuccess(Object result) {
        fragment.refreshList();
    }

    @Override
    public final void onError(int code, String desc) {
        ToastUtils.showShortToast(desc);
    }
}
