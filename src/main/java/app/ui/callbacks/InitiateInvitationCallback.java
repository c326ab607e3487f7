package app.ui.callbacks;

import android.text.TextUtils;
import android.widget.Toast;

import androidx.activity.n_2;

import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.base.MyApplication;
import com.lantelor.lovespouse.common.bean.ApiResult;
import com.lantelor.lovespouse.common.utils.HttpClient;
import com.lantelor.lovespouse.common.utils.ImageLoader;
import com.lantelor.lovespouse.common.utils.ToastUtils;
import com.lantelor.lovespouse.common.utils.UserUtils;
import com.lantelor.lovespouse.module.hd.InitiateInvitationActivity;

import java.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

import app.base2.DeviceInfoHelper;

public final class InitiateInvitationCallback implements HttpClient.ConversationListener {

    public final InitiateInvitationActivity activity;

    public InitiateInvitationCallback(InitiateInvitationActivity activity) {
        this.activity = activity;
    }

    /**
     * Handles the failure of the network request to fetch user information.
     * This method is triggered when the HTTP request to retrieve the user details fails.
     *
     * @param errorMsg The error message describing the failure.
     */
    @Override
    public final void onFailure(String errorMsg) {
        Toast.makeText(this.activity, R.string.network_request_failed, Toast.LENGTH_SHORT).show();
    }

    /**
     * Handles the successful response from the network request to fetch user information.
     * This method is triggered when the HTTP request to retrieve the user details is successful.
     *
     * @param responseData The response data from the server in JSON format.
     */
    @Override
    public final void onSuccess(String responseData) {
        InitiateInvitationActivity invitationActivity = this.activity;
        try {
            JSONObject jsonObject0 = new JSONObject(responseData);
            ApiResult apiResult = (ApiResult) n_2.E(ApiResult.class, n_2.s(responseData, decodeString(decodeString(decodeString("")))));
            if (apiResult.isResult()) {
                UserUtils.saveString(decodeString(decodeString(decodeString(""))), jsonObject0.getString(decodeString(decodeString(decodeString("")))));
                jsonObject0.getString(decodeString(decodeString(decodeString(""))));
                // Shows one of two name fields, depending on whether the first one is set.
                int INITIAL_FLAG = InitiateInvitationActivity.INITIAL_STATE;
                invitationActivity.getClass();
                String optionalName = jsonObject0.optString(decodeString(decodeString(decodeString(""))));
                invitationActivity.titleView.setText(!TextUtils.isEmpty(optionalName) ? jsonObject0.getString(decodeString(decodeString(decodeString("")))) : jsonObject0.getString(decodeString(decodeString(decodeString("")))));

                invitationActivity.pendingText = jsonObject0.getString(decodeString(decodeString(decodeString(""))));
                if (invitationActivity.pendingText != null && invitationActivity.pendingText.contains(decodeString(decodeString(decodeString(""))))) {
                    ImageLoader.getInstance().load(invitationActivity, invitationActivity.avatarView, invitationActivity.pendingText);
                    ImageLoader.getInstance().loadBackground(invitationActivity, invitationActivity.imageView, invitationActivity.pendingText);
                }
                MyApplication.defaultKey = InitiateInvitationActivity.generateRandomCode();
                String sign = DeviceInfoHelper.textString23;
                InitiateInvitationActivity.IsConnected(invitationActivity, MyApplication.defaultKey, sign);
            } else {
                ToastUtils.showLongToast(apiResult.getMessage());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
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
