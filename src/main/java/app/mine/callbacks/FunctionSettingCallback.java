/*
 * Handles replies to setting requests from FunctionSettingActivity and stays silent on success. It
 * toasts the server message only when the result flag is false, and a generic response-error
 * string when the request fails.
 */
package app.mine.callbacks;

import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.common.bean.ResponseHeader;
import com.lantelor.lovespouse.common.utils.RequestHelper;
import com.lantelor.lovespouse.common.utils.ToastUtils;
import com.lantelor.lovespouse.module.mine.FunctionSettingActivity;

import java.util.Base64;

/**
 * 功能设置回调
 */
public final class FunctionSettingCallback implements RequestHelper.ResultCallback {

    public final FunctionSettingActivity activity;

    /**
     * 构造函数
     * @param activity  功能设置界面
     */
    public FunctionSettingCallback(FunctionSettingActivity activity) {
        this.activity = activity;
    }



    /**
     * Undoes one encoding layer: Base64 decode, then XOR with 0x6F per byte; the three nested
     * calls at the call site peel three layers.
     */
    public static String decodeText(String input) {
        byte[] data = Base64.getDecoder().decode(input);
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) (data[i] ^ 0x6F);
        }
        return new String(data);
    }

    @Override
    public void onSuccess(String result) {
        ResponseHeader response = (ResponseHeader) androidx.activity.n_2.E(ResponseHeader.class,
                androidx.activity.n_2.s(result, decodeText(decodeText(decodeText("JRVbLissDDYjBl8BIwgtPA==")))));
        if (!response.isResult()) {
            ToastUtils.showLongToast(response.getMessage());
        }
    }

    @Override
    public void onFailure(String errMsg) {
        ToastUtils.showLongToast(activity.getString(R.string.response_error));
    }
}
