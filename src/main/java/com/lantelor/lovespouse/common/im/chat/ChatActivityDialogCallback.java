/*
 * Connects the gift bottom sheet to ChatActivity, which passes an instance to
 * DialogHelper.showBottomSheet. A selection is debounced, closes the sheet, records the gift on
 * the activity and sends a request through its historyLoader. The reply returns through
 * ChatActivity.onEventReceived. The retry path replaces any visible retry dialog.
 */
package com.lantelor.lovespouse.common.im.chat;

import android.app.Dialog;

import com.lantelor.lovespouse.common.bean.GiftItem;
import com.lantelor.lovespouse.common.utils.CommonUtils;
import com.lantelor.lovespouse.common.utils.DialogHelper;

import listener.RetryClickListener;

import java.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

public final class ChatActivityDialogCallback implements DialogHelper.ItemCallback {
    /**
     * Screen whose dialogs, current gift and presenter this callback reads and writes.
     */
    public final ChatActivity chatActivity;

    public ChatActivityDialogCallback(ChatActivity chatActivity) {
        this.chatActivity = chatActivity;
    }

    /**
     * Dismisses a visible retry dialog before building the new one, so two never stack. The new
     * dialog's listener receives this callback.
     */
    @Override
    public final void showRetryDialog() {
        Dialog dialog = chatActivity.retryDialog;
        if(dialog != null && dialog.isShowing()) {
            chatActivity.retryDialog.dismiss();
        }
        chatActivity.retryDialog = DialogHelper.createSimpleMessageDialog(chatActivity,
                chatActivity.getString(2131822191), chatActivity.getString(2131822192),
                new RetryClickListener(this, 0));
    }

    /**
     * isDuplicateCall with 800 and a fixed key drops repeats before anything changes. currentItem
     * is set before the request, so the reply handler can show the gift's name. The target id must
     * parse as an int, and JSON errors are only logged.
     */
    @Override
    public final void onGiftSelected(GiftItem gift, int position) {
        if(CommonUtils.isDuplicateCall(800, decodeString(decodeString(decodeString("JBZbIiYsCDgsLAgAPwguLiM+CCorPlJS")))))
            return;
        chatActivity.menuDialog.dismiss();
        chatActivity.currentItem = gift;
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put(decodeString(decodeString(decodeString("JC0IGjg8DBouLhwDLC0XPA=="))),
                    Integer.parseInt(chatActivity.userInfo.id));
            jSONObject.put(decodeString(decodeString(decodeString("IyxbXSU8CDghBiJS"))), gift.getGiftId());
            jSONObject.put(decodeString(decodeString(decodeString("IyxbXSU8CDgkCFsaLCklPA==")))
                    , position);
            jSONObject.put(decodeString(decodeString(decodeString("IwZeCSQsGBohBl9S"))),
                    decodeString(decodeString(decodeString("JBZbIiYsCDY6AyZS"))));
            chatActivity.historyLoader.requestProfile(jSONObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Base64-decodes the input, XORs each byte with 0x6f and builds a String with the default
     * charset, the same scheme as ChatActivity.decodeString.
     */
    public static String decodeString(String str) {
        byte[] decode = Base64.getDecoder().decode(str);
        for (int i = 0; i < decode.length; i++) {
            decode[i] = (byte) (decode[i] ^ 0x6f);
        }
        return new String(decode);
    }
}
