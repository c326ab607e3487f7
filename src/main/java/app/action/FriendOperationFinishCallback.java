/*
 * Handles a friend operation whose success closes the profile screen. On success it updates the
 * delete button's text, sends the DeviceInfoHelper.textString37 broadcast and then finishes the
 * activity hosting the layout. On error it logs and toasts the code and description and leaves the
 * screen open.
 */
package app.action;

import android.app.Activity;
import android.content.Intent;

import com.tencent.imsdk.v2.V2TIMFriendOperationResult;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.lantelor.lovespouse.base.MyApplication;
import com.lantelor.lovespouse.common.im.contact.FriendProfileLayout;
import com.lantelor.lovespouse.common.utils.ToastUtils;

import java.util.Base64;

import util.Logger2;
import app.base2.DeviceInfoHelper;

public final class FriendOperationFinishCallback implements V2TIMValueCallback<V2TIMFriendOperationResult> {
    public final FriendProfileLayout layout;

    public FriendOperationFinishCallback(FriendProfileLayout friendProfileLayout) {
        this.layout = friendProfileLayout;
    }

    public static String decode(String original) {
        byte[] decoded = Base64.getDecoder().decode(original);
        for (int i = 0; i < decoded.length; i++) {
            decoded[i] = (byte) (decoded[i] ^ (byte) 111);
        }
        return new String(decoded);
    }

    public final void onError(int code, String desc) {
        int defaultCode = FriendProfileLayout.DEFAULT_CODE;
        Logger2.logDebug("FriendProfileLayout", decode(decode(decode(""))) + code + decode(decode(decode(""))) + desc);
        ToastUtils.showShortToast(decode(decode(decode(""))) + code + decode(decode(decode(""))) + desc);
    }

    public final void onSuccess(V2TIMFriendOperationResult v2TIMFriendOperationResult) {
        int defaultCode = FriendProfileLayout.DEFAULT_CODE;
        Logger2.logDebug("FriendProfileLayout", decode(decode(decode(""))));
        // An int argument to setText is read as a string resource ID.
        this.layout.deleteButton.setText(2131822046);
        Intent intent = new Intent(DeviceInfoHelper.textString37);
        // After this, the layout's context is cast to Activity and finished. A context that is not
        // an Activity itself makes that cast throw ClassCastException.
        MyApplication.instance.sendBroadcast(intent);
        ((Activity) this.layout.getContext()).finish();
    }
}
