/*
 * Handles the reply to the account logoff request. On a successful result it shows a toast, drops
 * pending messages and blanks the saved value under the current user's key. It also clears the
 * JSON cache preferences and bind info, closes the main screen if present and opens the login
 * screen. An unsuccessful result toasts the server message, and a failed request toasts a generic
 * error string.
 */
package app.mine.callbacks;

import util.Logger2;

import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.base.MyApplication;
import com.lantelor.lovespouse.common.bean.ResponseHeader;
import com.lantelor.lovespouse.common.utils.JsonCacheHelper;
import com.lantelor.lovespouse.common.utils.PrefsHelper;
import com.lantelor.lovespouse.common.utils.RequestHelper;
import com.lantelor.lovespouse.common.utils.ToastUtils;
import com.lantelor.lovespouse.module.home.MainActivity;
import com.lantelor.lovespouse.module.login.LoginActivity;
import com.lantelor.lovespouse.module.mine.AccountAndSecurityActivity;

import java.util.Base64;

/**
 * 注销回调
 */
public final class AccountSecurityCallback implements RequestHelper.ResultCallback {

    public final AccountAndSecurityActivity activity;

    /**
     * 构造函数
     *
     * @param activity 页面
     */
    public AccountSecurityCallback(AccountAndSecurityActivity activity) {
        this.activity = activity;
    }

    /**
     * Each nested call undoes one layer of Base64 followed by a per-byte XOR with 0x6F, so every
     * intermediate result must itself be valid Base64 or decode throws IllegalArgumentException.
     */
    public static String decodeText(String input) {
        byte[] data = Base64.getDecoder().decode(input);
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) (data[i] ^ 0x6F);
        }
        return new String(data);
    }

    @Override
    public void onSuccess(final String result) {
        ResponseHeader response = (ResponseHeader) androidx.activity.n_2.E(ResponseHeader.class,
                androidx.activity.n_2.s(result, decodeText(decodeText(decodeText("JRVbLissDDYjBl8BIwgtPA==")))));
        if (response.isResult()) {
            ToastUtils.showLongToast(activity.getString(R.string.logoff_success));
            MyApplication.pendingMessages = null;
            // The key is a decoded prefix plus the saved id, so each user's entry is kept
            // separately and only the current user's is blanked.
            String userKey = decodeText(decodeText(decodeText("JRZbLiQWGCYoLl8EKC4uXiM+CDYlLlJS"))) + PrefsHelper.getSavedId();
            PrefsHelper.saveString(userKey, decodeText(decodeText(decodeText(""))));
            // Called before JsonCacheHelper.preferences is used on the next line; its return value
            // is discarded.
            JsonCacheHelper.getInstance(activity);
            //清除本地缓存
            JsonCacheHelper.preferences.edit().clear().commit();
            //清除绑定信息
            MyApplication.bindInfo = null;
            // MainActivity.instance can be null, so finish is called only when a main screen is
            // registered, avoiding a NullPointerException.
            if (MainActivity.instance != null) {
                MainActivity.instance.finish();//关闭主界面
            }
            Logger2.startActivity(activity, LoginActivity.class);
        } else {
            ToastUtils.showLongToast(response.getMessage());
        }
    }

    @Override
    public void onFailure(String errMsg) {
        ToastUtils.showLongToast(activity.getString(R.string.response_error));
    }
}
