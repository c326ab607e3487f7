/*
 * Handles the reply to a history request for HistoryActivity. It passes the response and a decoded
 * field name to n_2.s, turns the result into a ResponseHeader with n_2.E and reads isResult. When
 * that flag is set, it builds a CallRecord list the same way through n_2.D and another decoded
 * field name, then shows the records in the activity's adapter. An unset flag, an empty list or a
 * failed request all end in HistoryActivity.clearRecords, and a failed request also shows a long
 * toast.
 */
package app.bridge;

import android.view.View;

import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.common.bean.CallRecord;
import com.lantelor.lovespouse.common.bean.ResponseHeader;
import com.lantelor.lovespouse.common.utils.RequestHelper;
import com.lantelor.lovespouse.common.utils.ToastUtils;
import com.lantelor.lovespouse.module.home.HistoryActivity;

import java.util.ArrayList;
import java.util.Base64;

public final class HistoryCallback implements RequestHelper.ResultCallback {

    public final HistoryActivity activity;

    public HistoryCallback(HistoryActivity activity) {
        this.activity = activity;
    }

    /**
     * Base64-decodes the input, XORs every byte with 0x6F and builds a String with the platform
     * default charset; callers nest it three times to get each field name.
     */
    public static String decodeText(String s) {
        byte[] bytes = Base64.getDecoder().decode(s);
        for (int i = 0; i < bytes.length; i++) bytes[i] ^= 0x6F;
        return new String(bytes);
    }

    @Override
    public final void onSuccess(String response) {
        boolean result = ((ResponseHeader) androidx.activity.n_2.E(ResponseHeader.class,
                androidx.activity.n_2.s(response, decodeText(decodeText(decodeText("JRVbLissDDYjBl8BIwgtPA=="))))))
                .isResult();

        if (result) {
            ArrayList<CallRecord> info = androidx.activity.n_2.D(CallRecord.class,
                    androidx.activity.n_2.s(response, decodeText(decodeText(decodeText("JRVbLiYGWxs3FiICKCs2IiQtBzw6CFJS")))));
            // Only a non-empty list replaces the shown records; an empty one falls through to
            // clearRecords, just as an unset result flag does.
            if (info.size() > 0) {
                activity.emptyView.setVisibility(View.GONE);
                // A new list is made on each successful reply, so earlier records are replaced,
                // not appended to.
                activity.records = new ArrayList<>();
                activity.records.addAll(info);
                //停止刷新
                activity.refreshLayout.finishRefresh();
                // The adapter is given the same list instance the activity holds, then told that
                // the whole data set changed.
                activity.adapter.records = activity.records;
                activity.adapter.notifyDataSetChanged();
                return;
            }
        }
        HistoryActivity.clearRecords(activity);
    }

    @Override
    public final void onFailure(String msg) {
        // The list is cleared before the toast, so records from an earlier reply are not left on
        // screen after a failed request.
        HistoryActivity.clearRecords(activity);
        ToastUtils.showLongToast(activity.getString(R.string.connect_failed));
    }
}
