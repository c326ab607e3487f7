/*
 * Loads the pattern for the frequency preview screen from a server reply. Success reads a
 * ResponseHeader and, when it reports a result, a Frequency that is stored in activity.pattern.
 * Both success and failure end by calling FrequencyPreviewActivity.onPatternLoaded, so the
 * screen's follow-up step runs on either path.
 */
package app.sq.ui;

import com.lantelor.lovespouse.common.bean.Frequency;
import com.lantelor.lovespouse.common.bean.ResponseHeader;
import com.lantelor.lovespouse.common.utils.HttpClient;
import com.lantelor.lovespouse.common.utils.ToastUtils;
import com.lantelor.lovespouse.module.sq.FrequencyPreviewActivity;

import java.util.Base64;

public final class FrequencyPreviewResultCallback implements HttpClient.ConversationListener {

    public final FrequencyPreviewActivity activity;

    public FrequencyPreviewResultCallback(FrequencyPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String json) {
        ResponseHeader header = (ResponseHeader) androidx.activity.n_2.E(ResponseHeader.class, androidx.activity.n_2.s(json,
                decode(decode(decode("")))));
        FrequencyPreviewActivity activity = this.activity;
        // When the result flag is false, activity.pattern keeps whatever value it had, and
        // onPatternLoaded sees that value.
        if (header.isResult()) {
            activity.pattern = (Frequency) androidx.activity.n_2.E(Frequency.class, androidx.activity.n_2.s(json,
                    decode(decode(decode("")))));
        }

        FrequencyPreviewActivity.onPatternLoaded(activity);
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
        // The raw failure text is shown as the toast.
        ToastUtils.showLongToast(json);

        // This is called here as well as on success, so the same follow-up runs after a failed
        // request.
        FrequencyPreviewActivity.onPatternLoaded(activity);
    }
}
