/*
 * Shows virtual card records as a paged list with pull-to-refresh and load-more, using the same
 * act_transaction layout as the bill screen. initEvents gives the adapter the shared records list,
 * and initOthers makes the first loadRecords call. loadRecords sends page and pageSize as a JSON
 * body to ApiUrls.cardRecordUrl. Its callback replaces records on page 1 and appends otherwise,
 * then refreshes the adapter and toggles the empty view. The listeners built in initViewModel
 * receive this activity and so act on the same page and records fields.
 */
package com.lantelor.lovespouse.module.mine;

import android.app.Dialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.n_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ProfileInfoAdapter;
import app.base2.ApiUrls;
import app.base2.BaseActivity;
import app.listeners.DispatchListener;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.common.bean.CoinRecord;
import com.lantelor.lovespouse.common.bean.ResponseHeader;
import com.lantelor.lovespouse.common.utils.HttpClient;
import com.lantelor.lovespouse.common.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CardRecordActivity extends BaseActivity {

    @BindView(R.id.rl_main)
    RelativeLayout rlMain;
    @BindView(R.id.transaction_list)
    RecyclerView transactionList;
    @BindView(R.id.refresh_layout)
    RefreshLayout refreshLayout;
    @BindView(R.id.empty_view)
    LinearLayout emptyView;

    @BindView(R.id.tv_tip_msg)
    TextView tvTipMsg;
    /**
     * Holds every row shown so far; a first-page response swaps in a new list object.
     */
    public List<CoinRecord> records = new ArrayList<>();

    public ProfileInfoAdapter adapter;
    /**
     * One-based page sent in each request body; the value 1 means a fresh load in onSuccess.
     */
    public int page = 1;
    /**
     * Fixed rows per request, sent as the second JSON field.
     */
    public final int pageSize = 20;
    public Dialog dialog;
    public CoinRecord selectedRecord;

    // Base64-decodes the input and XORs every byte with 0x6f
    public static String decode(String s) {
        byte[] bs = Base64.getDecoder().decode(s);
        for (int i = 0; i < bs.length; i++) {
            bs[i] ^= 0x6f;
        }
        return new String(bs);
    }

    @Override
    public final void initData() {
        // Must come before tvTipMsg is used on the next line.
        ButterKnife.bind(CardRecordActivity.this);
        tvTipMsg.setText(getResources().getString(R.string.tv_none_record));
        setTitleText(getResources().getString(R.string.tv_bill_virtual_card));
    }

    @Override
    public final void initEvents() {
        transactionList.setLayoutManager(new LinearLayoutManager(this));
        // Starts with the records list object; later loads pass the new list in through
        // replaceAll.
        adapter = new ProfileInfoAdapter(this, records);
        adapter.listener = new com.google.android.exoplayer2.offline.MultiListener(this, 21);
        transactionList.setAdapter(adapter);
    }

    @Override
    public final void initViewModel() {
        // Load-more is off unless enabled here, so the listener set below would never fire.
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshListener(new com.google.android.datatransport.runtime.scheduling.jobscheduling.CallbackDispatcher2(this, 16));
        refreshLayout.setOnLoadMoreListener(new DispatchListener(this, 24));
    }

    @Override
    public final void initOthers() {
        loadRecords();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.act_transaction;
    }


    public final void loadRecords() {
        JSONObject params = new JSONObject();
        // A JSONException is only printed, so the request is still sent with whatever fields were
        // added.
        try {
            params.put(decode(decode(decode(""))), page);
            params.put(decode(decode(decode(""))), pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Unlike the bill screen, the paging values travel in a JSON body and the url is a fixed
        // constant.
        HttpClient.postJsonRequest(decode(decode(decode(""))), ApiUrls.cardRecordUrl, true, params, new HttpClient.ResultCallback() {
            // Base64-decodes the input and XORs every byte with 0x6f
            public String decode(String s) {
                byte[] bs = Base64.getDecoder().decode(s);
                for (int i = 0; i < bs.length; i++) {
                    bs[i] ^= 0x6f;
                }
                return new String(bs);
            }

            @Override
            public final void onFailure(String errorMsg) {
                // Ends both the refresh and load-more states, since either may have started this
                // request.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                ToastUtils.showLongToast(errorMsg);
            }

            @Override
            public final void onSuccess(String response) {
                // Header and list are parsed from separate parts of the same response string.
                ResponseHeader data = n_2.E(ResponseHeader.class, n_2.s(response, decode(decode(decode("")))));
                List<CoinRecord> resultCoins = n_2.D(CoinRecord.class, n_2.s(response, decode(decode(decode("")))));
                if (data.isResult()) {
                    // Page 1 replaces the list. A later page appends, so 20 rows plus a 15-row
                    // page 2 gives 35.
                    if (page == 1){
                        records = new ArrayList<>();
                        records = resultCoins;
                    } else {
                        records.addAll(resultCoins);
                    }
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    // The adapter is null only before initEvents has run; in that case the data
                    // stays in records alone.
                    if (adapter != null) {
                        adapter.replaceAll(records);
                        adapter.notifyDataSetChanged();
                        refreshLayout.finishRefresh();
                    }
                    // The empty view is shown only when the merged list has no rows.
                    emptyView.setVisibility(records.size() > 0 ? View.GONE : View.VISIBLE);
                } else {
                    // On a negative result the list is left as it was and the server's message is
                    // shown.
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    ToastUtils.showLongToast(data.getMessage());
                }
            }
        });
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }
}
