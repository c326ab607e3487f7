/*
 * Reacts to the two actions of a gift dialog. onRecharge replaces the activity's noticeDialog with
 * a confirmation dialog whose click goes to a ClickHandler built from this callback.
 * onGiftSelected ignores repeated calls inside 800 ms, closes the activity's dialog, records the
 * gift as currentGift and sends a JSON payload through giftRequest.
 */
package app.ui.callbacks;

import android.app.Dialog;

import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.common.bean.GiftItem;
import com.lantelor.lovespouse.common.utils.AppUtils;
import com.lantelor.lovespouse.common.utils.DialogHelper;
import com.lantelor.lovespouse.common.utils.UserUtils;
import com.lantelor.lovespouse.module.hd.VariousInteractiveActivity;

import app.ui.ClickHandler;

import java.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the recharge prompt and gift selection of the {@code VariousInteractiveActivity}.
 */
public final class VariousInteractiveCallback implements DialogHelper.ItemCallback {

    public final VariousInteractiveActivity activity;

    public VariousInteractiveCallback(VariousInteractiveActivity activity) {
        this.activity = activity;
    }

    /**
     * Dismisses a dialog that is still showing and shows the recharge dialog.
     */
    @Override
    public final void onRecharge() {
        VariousInteractiveActivity interactiveActivity0 = this.activity;
        Dialog pendingDialog = interactiveActivity0.noticeDialog;
        // A still-visible dialog is closed before the field is reassigned, so no window is left on
        // screen without a reference to dismiss it.
        if (pendingDialog != null && pendingDialog.isShowing()) {
            interactiveActivity0.noticeDialog.dismiss();
        }
        // ClickHandler receives this callback and the value 0x10 and handles the dialog's button.
        interactiveActivity0.noticeDialog = DialogHelper.createSimpleMessageDialog(interactiveActivity0, interactiveActivity0.getString(R.string.confirm_recharge), interactiveActivity0.getString(R.string.redirect_recharge), new ClickHandler(this, 0x10));
    }

    /**
     * Closes the gift dialog, remembers the selected gift and sends it.
     */
    @Override
    public final void onGiftSelected(GiftItem giftItem, int position) {

        // Prevents rapid, repeated selections
        int eightHundredms = 800;
        // An early return here leaves the dialog open and sends nothing.
        if (AppUtils.isDuplicateCall(eightHundredms, decodeString(decodeString(decodeString(""))))) {
            return;
        }

        VariousInteractiveActivity interactiveActivity = this.activity;
        // dismiss the dialog
        interactiveActivity.dialog.dismiss();

        // currentGift is set before the payload is built, so it stays recorded even when building
        // fails.
        interactiveActivity.currentGift = giftItem;
        // send the gift
        JSONObject payload = new JSONObject();
        // A JSONException from any put is printed and the request is not sent. The value read
        // through UserUtils must parse as an int for parseInt to succeed.
        try {
            // Construct the payload
            payload.put(decodeString(decodeString(decodeString(""))),
                    Integer.parseInt(
                            UserUtils.getString(decodeString(decodeString(decodeString(""))),
                            decodeString(decodeString(decodeString("")))))
            );

            payload.put(decodeString(decodeString(decodeString(""))), giftItem.getGiftId());

            // position is the index supplied with the selection, sent next to the gift id.
            payload.put(decodeString(decodeString(decodeString(""))), position);

            payload.put(decodeString(decodeString(decodeString(""))), decodeString(decodeString(decodeString(""))));

            payload.put(decodeString(decodeString(decodeString(""))), interactiveActivity.channelName);

            // Send the payload
            interactiveActivity.giftRequest.requestProfile(payload);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same decoding as the other callbacks: Base64, then XOR of each byte with 0x6F, then the
     * default charset.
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
