package app.ui.callbacks;

import androidx.activity.n_2;

import com.lantelor.lovespouse.base.MyApplication;
import com.lantelor.lovespouse.common.bean.ApiResult;
import com.lantelor.lovespouse.common.utils.HttpClient;
import com.lantelor.lovespouse.module.hd.InitiateInvitationActivity;

import java.util.Base64;

import org.json.JSONObject;

public final class InvitationResponseCallback implements HttpClient.ConversationListener {

    public final InitiateInvitationActivity activity;
    public final String key;
    public final String value;

    public InvitationResponseCallback(InitiateInvitationActivity activity, String key, String value) {
        this.activity = activity;
        this.key = key;
        this.value = value;
    }

    /**
     * Callback invoked when an HTTP request fails.
     * <p>
     * Hands the failure to
     * {@link InitiateInvitationActivity#scheduleTimeout(InitiateInvitationActivity)}.
     *
     * @param errorMsg A string describing the failure.
     */
    @Override
    public final void onFailure(String errorMsg) {
        InitiateInvitationActivity.regenerateQRCodeImage(this.activity);
    }

    /**
     * Callback invoked when an HTTP request is successful.
     * <p>
     * Parses the JSON response and checks whether the request succeeded and a value in the
     * nested response matches the expected one; if so, the call invite is sent. Otherwise, or if
     * parsing fails, {@link InitiateInvitationActivity#scheduleTimeout(InitiateInvitationActivity)}
     * is called.
     *
     * @param result The result string containing the response data in JSON format.
     */
    @Override
    public final void onSuccess(String result) {
        InitiateInvitationActivity invitationActivity = this.activity;
        try {
            JSONObject jsonObject0 = new JSONObject(result);
            ApiResult apiResult = (ApiResult) n_2.E(ApiResult.class, n_2.s(result, decodeString(decodeString(decodeString("")))));

            boolean isResult = !apiResult.isResult();
            if (isResult) {
                InitiateInvitationActivity.regenerateQRCodeImage(invitationActivity);
                return;
            }

            // Check conditions within the nested JSON
            boolean isInviteKey = ((JSONObject) jsonObject0.optJSONObject(decodeString(decodeString(decodeString("")))).optJSONArray(decodeString(decodeString(decodeString(""))))
                    .get(0)).optString(decodeString(decodeString(decodeString(""))))
                    .equals(decodeString(decodeString(decodeString(""))));
            if (!isInviteKey) {
                InitiateInvitationActivity.regenerateQRCodeImage(invitationActivity);
                return;
            }

            MyApplication myApplication = MyApplication.instance;
            myApplication.getClass();
            MyApplication.sendCallInvite(this.key, this.value);

        } catch (Exception e) {
            e.printStackTrace();
            InitiateInvitationActivity.regenerateQRCodeImage(invitationActivity);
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
