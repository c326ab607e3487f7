/*
 * Handles the server reply listing items the user can share. Success reads a ResponseHeader and a
 * list of Frequency objects and refills activity.shareItems. It shows the share setting dialog
 * when the list is non-empty; otherwise it shows either a no-items string or the server message.
 * Failure shows the raw reply text.
 */
package app.sq.ui;

import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.common.bean.Frequency;
import com.lantelor.lovespouse.common.bean.ResponseHeader;
import com.lantelor.lovespouse.common.utils.HttpClient;
import com.lantelor.lovespouse.common.utils.ToastUtils;
import com.lantelor.lovespouse.module.sq.ShareDynamicActivity;

import java.util.ArrayList;
import java.util.Base64;

public final class ShareDynamicResultCallback implements HttpClient.ConversationListener {

    public final ShareDynamicActivity activity;

    public ShareDynamicResultCallback(ShareDynamicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String json) {
        ResponseHeader header = (ResponseHeader) androidx.activity.n_2.E(ResponseHeader.class, androidx.activity.n_2.s(json,
                decode(decode(decode("JRVbLissDDYjBl8BIwgtPA==")))));
        ShareDynamicActivity activity = this.activity;
        // shareItems is replaced with a new list before parsing, so it stays empty whenever the
        // result flag is false.
        activity.shareItems = new ArrayList<Frequency>();
        // The list is parsed before the flag is checked, but it is only added on success.
        ArrayList items = androidx.activity.n_2.D(Frequency.class, androidx.activity.n_2.s(json,
                decode(decode(decode("IwcIXSssCDY6AyZS")))));
        String message;
        if (header.isResult()) {
            activity.shareItems.addAll(items);
            // The early return skips the toast, so a non-empty list shows only the dialog.
            if (activity.shareItems.size() > 0) {
                activity.showShareSettingDialog();
                return;
            }

            // A successful reply with zero items falls through to this localized message.
            message = activity.getString(R.string.no_share_items);
        } else {
            // On a refused request the server's own message is shown.
            message = header.getMessage();
        }
        ToastUtils.showLongToast(message);
    }

    public static String decode(String encryptedText) {
        byte[] bytes = Base64.getDecoder().decode(encryptedText);
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) (bytes[i] ^ 111);
        }
        return new String(bytes);
    }

    @Override
    public void onFailure(String json) {
        // The raw failure text is shown unchanged as the toast.
        ToastUtils.showLongToast(json);
    }
}
