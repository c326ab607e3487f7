/*
 * Handles events from the gift bottom sheet for GiftLwqActivity. showPrompt replaces the
 * activity's prompt dialog. onGiftSelected closes the sheet, records the chosen gift and sends the
 * user token, gift id and quantity through the activity's presenter. The activity's onResult later
 * uses that recorded gift to play its animation.
 */
package com.lantelor.lovespouse.module.sq;

import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.common.bean.GiftItem;
import com.lantelor.lovespouse.common.utils.CommonUtils;
import com.lantelor.lovespouse.common.utils.DialogHelper;

import java.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

import action.DialogClickListener;

public final class GiftSelectCallback implements DialogHelper.ItemCallback {
    public final GiftLwqActivity host;

    public GiftSelectCallback(GiftLwqActivity activity) {
        this.host = activity;
    }

    @Override
    public void showPrompt() {
        GiftLwqActivity activity = this.host;
        // The old dialog is dismissed first, so only one prompt stays on screen before its
        // reference is replaced.
        if (activity.dialog != null && activity.dialog.isShowing()) {
            activity.dialog.dismiss();
        }
        activity.dialog = DialogHelper.createSimpleMessageDialog(activity, activity.getString(R.string.hint), activity.getString(R.string.prompt_gift), new DialogClickListener(this, 3));
    }

    @Override
    public void onGiftSelected(GiftItem item, int quantity) {
        GiftLwqActivity activity = this.host;
        // An 800 ms guard under its own key drops repeated selections.
        boolean isDuplicate = CommonUtils.isDuplicateCall(800, decodeString(decodeString(decodeString("JBZbIiYsCDgsLAgAPwguLiM+CCorPlJS"))));
        if (!isDuplicate) {
            // Relies on giftDialog having been set by showGiftDialog, which opened this sheet.
            activity.giftDialog.dismiss();
            // Set before the request, so the reply handled in onResult can find the gift.
            activity.selectedGift = item;
            JSONObject jsonParams = new JSONObject();
            try {
                // The token must parse as an int; otherwise Integer.parseInt throws
                // NumberFormatException, which the JSONException catch does not handle.
                jsonParams.put(decodeString(decodeString(decodeString("JC0IGjg8DBouLhwDLC0XPA=="))), Integer.parseInt(activity.token));
                jsonParams.put(decodeString(decodeString(decodeString("IyxbXSU8CDghBiJS"))), item.getGiftId());
                jsonParams.put(decodeString(decodeString(decodeString("IyxbXSU8CDgkCFsaLCklPA=="))), quantity);
                // The fourth field has a fixed value and is not taken from the item.
                jsonParams.put(decodeString(decodeString(decodeString("IwZeCSQsGBohBl9S"))),
                        decodeString(decodeString(decodeString("JRZbLiQWGEQ6AyZS"))));


                activity.presenter.requestProfile(jsonParams);
            } catch (JSONException ex) {
                // On a JSON error the trace is printed and no request is sent, although the sheet
                // is already closed.
                ex.printStackTrace();
            }
        }
    }

    /**
     * Base64 decoding, then XOR with 0x6F on each byte, then a String in the default charset.
     */
    public static String decodeString(String encoded) {
        byte[] decodedBytes = Base64.getDecoder().decode(encoded);
        for (int k = 0; k < decodedBytes.length; k++) {
            decodedBytes[k] = (byte) (decodedBytes[k] ^ 0x6F);
        }
        return new String(decodedBytes);
    }
}
