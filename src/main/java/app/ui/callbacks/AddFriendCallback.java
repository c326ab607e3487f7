package app.ui.callbacks;

import android.text.TextUtils;

import com.tencent.imsdk.v2.V2TIMFriendOperationResult;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.base.MyApplication;
import com.lantelor.lovespouse.common.utils.ToastUtils;
import com.lantelor.lovespouse.module.hd.AddFriendActivity;

import java.util.Base64;

public final class AddFriendCallback implements V2TIMValueCallback {

    public final AddFriendActivity activity;

    public AddFriendCallback(AddFriendActivity activity) {
        this.activity = activity;
    }

    /**
     * Handles the successful completion of the add-friend operation.
     * It displays a message to the user based on the operation result code.
     *
     * @param result The result of the friend operation.
     *               Contains the result code and information about the status of the friend request.
     */
    @Override
    public final void onSuccess(Object result) {
        V2TIMFriendOperationResult imResult = (V2TIMFriendOperationResult) result;

        final AddFriendActivity addFriendActivity = this.activity;
        int message;

        switch (imResult.getResultCode()) {
            case 0:
                message = R.string.success_add;
                break;
            case 30010:
                message = R.string.ok_cache_mobile;
                break;
            case 30014:
                message = R.string.connection_error_retry;
                break;
            case 30015:
                message = R.string.operation_timeout_retry;
                break;
            case 30515:
                message = R.string.failed_internal_servers;
                break;
            case 30516:
                message = R.string.does_not_exist;
                break;
            case 30525:
                message = R.string.account_restricted_retry;
                break;
            case 30539:
                message = R.string.failed_send_request_retry;
                break;
            case 30001:
                TextUtils.equals(imResult.getResultInfo(), AddFriendCallback.decodeString(AddFriendCallback.decodeString(AddFriendCallback.decodeString(""))));
                message = R.string.operation_timeout_retry;
                break;
            default:
                ToastUtils.showLongToast(imResult.getResultCode() + AddFriendCallback.decodeString(AddFriendCallback.decodeString(AddFriendCallback.decodeString(""))) + imResult.getResultInfo());
                return;
        }

        ToastUtils.showShortToast(addFriendActivity.getString(message));
    }

    /**
     * Handles an error during the add-friend operation by logging the user back into the IM system.
     *
     * @param errorCode The error code representing the specific issue that occurred.
     * @param errorMessage The error message providing additional information about the error.
     */
    @Override
    public final void onError(int errorCode, String errorMessage) {
        MyApplication myApplication = MyApplication.instance;
        myApplication.loginIm();
    }

    public static String decodeString(String encodedData) {
        byte[] encryptedData = Base64.getDecoder().decode(encodedData);
        byte secretKey = (byte) 0x6F;
        for (int i = 0; i < encryptedData.length; i++) {
            encryptedData[i] ^= secretKey;
        }
        return new String(encryptedData);
    }
}
