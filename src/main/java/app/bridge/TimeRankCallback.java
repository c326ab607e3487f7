/*
 * Handles the ranking-list response for TimeModePhbActivity. On success the header's result flag
 * is parsed from the response. When it is true and the data array is non-empty, the rows are
 * copied into a new rankList, the adapter is pointed at that list and refreshed, and the
 * pull-to-refresh finishes. A false result, an empty list or a request failure all end in
 * TimeModePhbActivity.onRankLoaded, and a failure also shows a long toast.
 */
package app.bridge;

import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.common.bean.CallRecord;
import com.lantelor.lovespouse.common.bean.ResponseHeader;
import com.lantelor.lovespouse.common.utils.RequestHelper;
import com.lantelor.lovespouse.common.utils.ToastUtils;
import com.lantelor.lovespouse.module.home.TimeModePhbActivity;

import androidx.activity.n_2;

import app.adapter.RankAdapter;

import java.util.ArrayList;
import java.util.Base64;

public final class TimeRankCallback implements RequestHelper.ResultCallback {
    public final TimeModePhbActivity activity;

    public TimeRankCallback(TimeModePhbActivity activity) {
        this.activity = activity;
    }

    // Base64-decodes the input and XORs every byte with 0x6f
    public static String decodeString(String s) {
        byte[] bs = Base64.getDecoder().decode(s);
        for (int i = 0; i < bs.length; i++) {
            bs[i] ^= 0x6f;
        }
        return new String(bs);
    }

    @Override
    public void onSuccess(String b64) {
        boolean status = ((ResponseHeader) n_2.E(ResponseHeader.class, n_2.s(b64, decodeString(decodeString(decodeString("")))))).isResult();
        TimeModePhbActivity activity = this.activity;
        if (status) {
            // Rows are parsed into CallRecord objects from a separate field of the same response
            // text.
            ArrayList data = n_2.D(CallRecord.class, n_2.s(b64, decodeString(decodeString(decodeString("")))));
            if (data.size() > 0) {
                activity.listLayout.setVisibility(8);
                // A fresh list each time, so a reload replaces earlier rows rather than appending
                // to them.
                activity.rankList = new ArrayList<>();
                activity.rankList.addAll(data);
                activity.refreshLayout.finishRefresh();
                RankAdapter adapter = activity.rankAdapter;
                // The adapter is given the new list before notifyDataSetChanged, so the refresh
                // shows these rows.
                adapter.items = activity.rankList;
                adapter.notifyDataSetChanged();
                // Returning here skips onRankLoaded, which is reached only in the no-data and
                // failure cases.
                return;
            }
        }
        TimeModePhbActivity.onRankLoaded(activity);
    }

    @Override
    public void onFailure(String msg) {
        TimeModePhbActivity activity = this.activity;
        TimeModePhbActivity.onRankLoaded(activity);
        ToastUtils.showLongToast(activity.getString(R.string.old_vip_txt));
    }
}
