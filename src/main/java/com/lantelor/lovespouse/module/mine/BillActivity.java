/*
 * Shows the user's coin records as a paged list with pull-to-refresh and load-more. initData binds
 * the views, reads a stored integer into status and picks the screen title from it. initEvents
 * gives the adapter the shared records list, and initOthers starts the first loadBills call.
 * loadBills posts a request for the current page, pageSize and status. Its callback replaces
 * records when page is 1 and appends otherwise, then hands the list to the adapter and shows or
 * hides the empty view. The refresh and load-more listeners built in initViewModel receive this
 * activity, so they work through the same page and records state.
 */
package com.lantelor.lovespouse.module.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.n_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ProfileTagAdapter;
import app.base2.ApiUrls;
import app.base2.BaseActivity;
import app.mine.callbacks.BillListener;
import app.ui.ClickHandler2;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.common.bean.CoinRecord;
import com.lantelor.lovespouse.common.bean.ResponseHeader;
import com.lantelor.lovespouse.common.utils.HttpClient;
import com.lantelor.lovespouse.common.utils.ToastUtils;

import handlers.ClickListener;
import com.lantelor.lovespouse.common.utils.CommonUtils;

import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

/**
 * 账单
 */
public class BillActivity extends BaseActivity {

    /**
     * Default value of status; it selects the first title branch and leaves loadBills on its
     * default url.
     */
    public static final int FLAG_NONE = 0;

    @BindView(R.id.transaction_list)
    RecyclerView transactionList;
    @BindView(R.id.refresh_layout)
    RefreshLayout refreshLayout;
    @BindView(R.id.empty_view)
    LinearLayout emptyView;
    @BindView(R.id.tv_tip_msg)
    TextView tvTipMsg;
    @BindView(R.id.iv_tip)
    ImageView ivTip;

    /**
     * Created in initEvents; the success callback checks it for null before pushing data into it.
     */
    public ProfileTagAdapter adapter;

    /**
     * On a first-page load this is reassigned to the server's list rather than cleared, so the
     * adapter only sees the new data through the replaceAll call in onSuccess.
     */
    public List<CoinRecord> records = new ArrayList<>();

    /**
     * One-based page index sent with each request; onSuccess treats the value 1 as a fresh load
     * that discards earlier rows.
     */
    public int page = 1;
    /**
     * Fixed number of rows requested per page.
     */
    public final int pageSize = 20;
    /**
     * Meaningful values are 0 to 3, which choose both the title and the request url. Any other
     * value leaves the title unset and keeps the default url.
     */
    public int status = FLAG_NONE;

    /**
     * Filled in the same order as the status values 0 to 3, so an index into this list matches a
     * status.
     */
    public final ArrayList<String> statusNames = new ArrayList<>();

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
        // Binding must happen first, because tvTipMsg is used on the next line.
        ButterKnife.bind(BillActivity.this);
        tvTipMsg.setText(getResources().getString(R.string.tv_none_record));
        // Falls back to 0 when nothing is stored, which gives the all-bills title.
        status = util.WindowUtils.readInt(new StringBuilder().append(decode(decode(decode("")))), token, 0);
        // For example, a stored 2 takes the third branch and shows the bill_bean_buy title.
        if (status == 0) {
            setTitleText(getResources().getString(R.string.billall));
        }
        else if (status == 1) {
            setTitleText(getResources().getString(R.string.bill_bean_consume));
        }
        else if (status == 2) {

            setTitleText(getResources().getString(R.string.bill_bean_buy));

        } else if (status == 3) {
            setTitleText(getResources().getString(R.string.bill_bean_used));
        }

        setRightIcon(R.mipmap.ic_desc, new ClickHandler2(this, 24));
        // The order of these four adds must stay aligned with the status numbering used above.
        statusNames.add(getString(R.string.billall));
        statusNames.add(getString(R.string.bill_bean_consume));
        statusNames.add(getString(R.string.bill_bean_buy));
        statusNames.add(getString(R.string.bill_bean_used));
    }

    @Override
    public final void initEvents() {
        transactionList.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with the same list object as records. Later loads reassign records
        // and pass it back through replaceAll.
        adapter = new ProfileTagAdapter(this, records);
        adapter.listener = new ClickListener(12);
        transactionList.setAdapter(adapter);
    }

    @Override
    public final void initViewModel() {
        // Load-more has to be enabled explicitly, or the load-more listener set below never fires.
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshListener(new BillListener(this));
        refreshLayout.setOnLoadMoreListener(new com.google.android.exoplayer2.offline.MultiListener(this, 20));
    }

    @Override
    public final void initOthers() {
        loadBills();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.act_transaction;
    }

    public final void loadBills() {
        // This default serves status 0 and any value outside 1 to 3; the switch overrides it only
        // for 1, 2 and 3.
        String url = decode(decode(decode("")));
        switch (status) {
            case 1:
                url = decode(decode(decode("")));
                break;
            case 2:
                url = decode(decode(decode("")));
                break;
            case 3:
                url = decode(decode(decode("")));
                break;
        }
        // page is appended directly into the address string, which CommonUtils.buildString then
        // combines with pageSize and the status-dependent url.
        HttpClient.postRequest(decode(decode(decode(""))), CommonUtils.buildString(new StringBuilder().append(ApiUrls.billListUrl).append(decode(decode(decode("")))).append(page).append(decode(decode(decode("")))), pageSize, url), true, new HttpClient.ResultCallback() {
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
                // Both finish calls are made because either a refresh or a load-more may have
                // started this request.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                ToastUtils.showLongToast(errorMsg);
            }

            @Override
            public final void onSuccess(String response) {
                // The header and the record list are parsed from two separate parts of the same
                // response.
                ResponseHeader data = n_2.E(ResponseHeader.class, n_2.s(response, decode(decode(decode("")))));
                List<CoinRecord> resultCoins = n_2.D(CoinRecord.class, n_2.s(response, decode(decode(decode("")))));
                if (data.isResult()) {
                    // Page 1 replaces the list. A later page appends, so 20 rows plus a full page
                    // 2 gives 40 rows.
                    if (page == 1){
                        records = resultCoins;
                    } else {
                        records.addAll(resultCoins);
                    }
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    // Ends the refresh again after the adapter has been updated.
                    if (adapter != null) {
                        adapter.replaceAll(records);
                        adapter.notifyDataSetChanged();
                        refreshLayout.finishRefresh();
                    }
                    // Zero records after the merge shows the empty view, and any rows hide it.
                    emptyView.setVisibility(records.size() > 0 ? View.GONE : View.VISIBLE);
                } else {
                    // A negative result leaves records and the list untouched and only shows the
                    // server's message.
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
