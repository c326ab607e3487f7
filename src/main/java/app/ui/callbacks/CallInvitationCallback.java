/*
 * Handles one HTTP reply for the call invitation screen. On failure it shows a short network-error
 * toast. On success it reads the body twice: as a JSONObject for field reads and as an ApiResult
 * for the success flag and message. When the flag is set, it stores one field through UserUtils,
 * fills the status text view with one of two name fields and writes the activity's roomId. If
 * roomId contains a marker, it also loads that value into the avatar and header background.
 */
package app.ui.callbacks;

import android.text.TextUtils;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.n_2;

import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.common.bean.ApiResult;
import com.lantelor.lovespouse.common.utils.HttpClient;
import com.lantelor.lovespouse.common.utils.ImageLoader;
import com.lantelor.lovespouse.common.utils.ToastUtils;
import com.lantelor.lovespouse.common.utils.UserUtils;
import com.lantelor.lovespouse.module.hd.CallInvitationActivity;

import java.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

public final class CallInvitationCallback implements HttpClient.ConversationListener {

    public final CallInvitationActivity activity;

    public CallInvitationCallback(CallInvitationActivity activity) {
        this.activity = activity;
    }

    /**
     * Callback method triggered on a failed network request.
     * Displays a toast message with an error prompt to the user.
     *
     * @param errorMsg The error message describing the failure
     */
    @Override
    public final void onFailure(String errorMsg) {
        CallInvitationActivity invitationActivity = this.activity;
        // The literal 0 is Toast.LENGTH_SHORT.
        Toast.makeText(invitationActivity, invitationActivity.getString(R.string.network_request_failed), 0).show();
    }

    /**
     * Callback method triggered on a successful network response.
     * Parses the JSON response, updates internal state, and loads UI elements.
     *
     * @param responseData The JSON-formatted response data string
     */
    @Override
    public final void onSuccess(String responseData) {
        CallInvitationActivity callInvitationActivity = this.activity;
        try {
            JSONObject jsonObject0 = new JSONObject(responseData);
            // A JSONException from here or from any getString below skips the remaining steps and
            // is only printed, and fields already assigned keep their new values.
            ApiResult apiResult = (ApiResult) n_2.E(ApiResult.class, n_2.s(responseData, decodeString(decodeString(decodeString("")))));
            if (apiResult.isResult()) {
                UserUtils.saveString(decodeString(decodeString(decodeString(""))), jsonObject0.getString(decodeString(decodeString(decodeString("")))));
                jsonObject0.getString(decodeString(decodeString(decodeString(""))));

                // Shows one of two name fields, depending on whether the first one is set.
                TextView tvNickname = callInvitationActivity.tvStatus;
                int flags = CallInvitationActivity.DEFAULT_FLAGS;
                callInvitationActivity.getClass();
                String optionalName = jsonObject0.optString(decodeString(decodeString(decodeString(""))));
                // optString on the line above yields an empty string for a missing key, so the
                // check never throws. The getString for the chosen key throws if that key is
                // absent.
                tvNickname.setText(!TextUtils.isEmpty(optionalName) ? jsonObject0.getString(decodeString(decodeString(decodeString("")))) : jsonObject0.getString(decodeString(decodeString(decodeString("")))));


                // roomId is overwritten before the marker check, so it keeps the new value even
                // when no image is loaded.
                callInvitationActivity.roomId = jsonObject0.getString(decodeString(decodeString(decodeString(""))));
                if (callInvitationActivity.roomId.contains(decodeString(decodeString(decodeString(""))))) {
                    ImageLoader.getInstance().load(callInvitationActivity, callInvitationActivity.ivAvatar, callInvitationActivity.roomId);
                    ImageLoader.getInstance().loadBackground(callInvitationActivity, callInvitationActivity.ivHeadBg, callInvitationActivity.roomId);
                }

            } else {
                // On a false result flag only the server message is shown, and no activity fields
                // change.
                ToastUtils.showLongToast(apiResult.getMessage());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Base64-decodes the input, XORs every byte with 0x6F and builds a String in the platform
     * default charset. Input that is not valid Base64 makes the decoder throw
     * IllegalArgumentException, which the JSONException handler does not catch.
     */
    public static String decodeString(String encodedData) {
        byte[] encryptedData = Base64.getDecoder().decode(encodedData);
        byte secretKey = (byte) 0x6F;
        for (int i = 0; i < encryptedData.length; i++) {
            encryptedData[i] ^= secretKey;
        }
        return new String(encryptedData);
    }
}
