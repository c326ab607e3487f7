/*
 * Handles the reply to a card-record request. The server message is always toasted, and only a
 * successful result sends CardRecordActivity back to page 1 and reloads its records; a failed
 * request toasts the error text.
 */
package app.mine.callbacks;

import com.lantelor.lovespouse.common.bean.ResponseHeader;
import com.lantelor.lovespouse.common.utils.RequestHelper;
import com.lantelor.lovespouse.common.utils.ToastUtils;
import com.lantelor.lovespouse.module.mine.CardRecordActivity;

import java.util.Base64;

public final class CardRecordCallback  implements RequestHelper.ResultCallback {

    public final CardRecordActivity activity;

    /**
     * 构造函数
     *
     * @param activity 页面
     */
    public CardRecordCallback(CardRecordActivity activity) {
        this.activity = activity;
    }

    /**
     * Reverses one layer: Base64 decode, then XOR each byte with 0x6F, so 0x6F becomes 0x00.
     */
    public static String decodeText(String input) {
        byte[] data = Base64.getDecoder().decode(input);
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) (data[i] ^ 0x6F);
        }
        return new String(data);
    }


    @Override
    public void onSuccess(String result) {
        ResponseHeader response = (ResponseHeader) androidx.activity.n_2.E(ResponseHeader.class,
                androidx.activity.n_2.s(result, decodeText(decodeText(decodeText("JRVbLissDDYjBl8BIwgtPA==")))));
        ToastUtils.showLongToast(response.getMessage());
        if (response.isResult()) {
            // The page is reset before loadRecords so the reload starts from the first page.
            activity.page = 1;
            activity.loadRecords();
        }
    }

    @Override
    public void onFailure(String errMsg) {
        ToastUtils.showLongToast(errMsg);
    }
}
