/*
 * Handles the callbacks from the gift bottom sheet that DynamicTopActivity.showOptionsDialog
 * opens. A tips click replaces any dialog that is showing with a simple message dialog. A gift
 * pick dismisses the sheet and records the gift in the activity's pendingItem field. It then sends
 * a JSON request through the activity's SettingsPresenter, built from the selected post's author
 * id, the gift id and the index of the gift. The activity's onResult reads pendingItem later, when
 * a gift-sent reply arrives.
 */
package com.lantelor.lovespouse.module.sq;

import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.common.bean.GiftItem;
import com.lantelor.lovespouse.common.utils.AppUtils;
import com.lantelor.lovespouse.common.utils.DialogHelper;

import action.DialogClickListener;

import java.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

public final class DynamicTopActivity$DialogListener implements DialogHelper.ItemCallback {
    /**
     * The shared activity whose dialog, selectedItem, pendingItem, loadingDialog and requester
     * fields this listener reads and writes.
     */
    public final DynamicTopActivity activity;

    public DynamicTopActivity$DialogListener(DynamicTopActivity activity) {
        this.activity = activity;
    }

    /**
     * Base64-decodes the input, XORs every byte with a fixed key and builds a String with the
     * platform default charset; callers apply it three times in a row, and invalid Base64 throws
     * IllegalArgumentException.
     */
    public static String decodeText(String res1) {
    final Base64.Decoder decoder = Base64.getDecoder();
    byte[] decode = decoder.decode(res1);

    // Base64-decoded bytes are XORed with 0x6f
    byte key1 = 0x6f;
    for (int i = 0; i < decode.length; i++) {
        decode[i] = (byte) (decode[i] ^ key1);
    }
    String decodeStr = new String(decode);
return decodeStr;
}
    @Override
    public final void onTipsClick() {
        // Dismisses the previous dialog first, so the field never drops its only handle to a
        // dialog that is still showing.
        if (activity.dialog != null && activity.dialog.isShowing()) activity.dialog.dismiss();
        activity.dialog = DialogHelper.createSimpleMessageDialog(activity,  activity.getString(R.string.str_contribute), activity.getString(R.string.str_report_spouse_dynamic_tips), new DialogClickListener(this, 2));
    }

    @Override
    public final void onGiftSelected(GiftItem item, int index) {
        final String encrytedStr = "JBZbIiYsCDgsLAgAPwguLiM+CCorPlJS";
      // Returns early when AppUtils.isDuplicateCall flags this call as a repeat under the 800
      // interval, so a double tap does not send two gift requests.
      if (AppUtils.isDuplicateCall(800, decodeText(decodeText(decodeText(encrytedStr)))))
    return;
        activity.loadingDialog.dismiss();
        // Stored before the request so that onResult can show this gift's animation once the send
        // succeeds.
        activity.pendingItem = item;
        final JSONObject obj1 = new JSONObject();
        try {
            obj1.put(decodeText(decodeText(decodeText("JC0IGjg8DBouLhwDLC0XPA=="))),
                    activity.selectedItem.getUserInfo().getUserId());
            obj1.put(decodeText(decodeText(decodeText("IyxbXSU8CDghBiJS"))), item.getGiftId());
            obj1.put(decodeText(decodeText(decodeText("IyxbXSU8CDgkCFsaLCklPA=="))), index);
            obj1.put(decodeText(decodeText(decodeText("IwZeCSQsGBohBl9S"))), decodeText(decodeText(decodeText("JBZbIiYsCDY6AyZS"))));

            activity.requester.requestProfile(obj1);
        } catch (JSONException jSONException2) {
            jSONException2.printStackTrace();
        }
    }
}
