/*
 * Handles the server reply for an action on the dynamic message screen. On success it reads a
 * ResponseHeader from the reply and reloads the messages when the header reports a result. It
 * shows the header message in either case. On failure it shows a fixed operation-failed string.
 */
package app.sq.ui;

import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.common.bean.ResponseHeader;
import com.lantelor.lovespouse.common.utils.HttpClient;
import com.lantelor.lovespouse.common.utils.ToastUtils;
import com.lantelor.lovespouse.module.sq.DynamicMsgActivity;

import java.util.Base64;

public final class DynamicMsgResultCallback implements HttpClient.ConversationListener {

    public final DynamicMsgActivity activity;

    public DynamicMsgResultCallback(DynamicMsgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String json) {
        DynamicMsgActivity activity = this.activity;
        // The header is read through the n_2 helpers with a key from the decode chain.
        ResponseHeader header = (ResponseHeader) androidx.activity.n_2.E(ResponseHeader.class, androidx.activity.n_2.s(json,
                decode(decode(decode("JRVbLissDDYjBl8BIwgtPA==")))));
        if (header.isResult()) {
            int startingPage = DynamicMsgActivity.STARTING_PAGE;
            activity.loadMessages();
        }
        // The message is shown whether or not the result flag is set, so a refusal also shows the
        // server's text.
        ToastUtils.showLongToast(header.getMessage());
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
        // The failure text passed in is not shown; the user sees the localized generic string
        // instead.
        ToastUtils.showLongToast(activity.getString(R.string.operation_failed));
    }
}
