/*
 * Shows post notifications as a paged, pull-to-refresh list. initEvents builds a
 * ProfileCardAdapter over messageList and triggers a refresh. initViewModel registers the refresh
 * and load-more listeners. loadMessages posts page and pageSize to DYNAMIC_MSG_LIST; its callback
 * rebuilds messageList on page 1 and appends later pages. Both callback outcomes end in
 * refreshView, which stops the indicators and toggles the empty view.
 */
package com.lantelor.lovespouse.module.sq;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.n_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.common.bean.Notification2;
import com.lantelor.lovespouse.common.bean.ResponseHeader;
import com.lantelor.lovespouse.common.utils.RequestHelper;
import com.lantelor.lovespouse.common.utils.ToastUtils;

import app.adapter.ProfileCardAdapter;
import app.base2.ApiUrls;
import app.base2.BaseActivity;
import app.mine.callbacks.CallbackDispatcher;
import app.msg.callback.MultiTypeListener;
import app.sq.ui.DynamicMsgItemListener;

import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DynamicMsgActivity extends BaseActivity {
    public static final int STARTING_PAGE = 0;

    @BindView(R.id.recyclerViewNotifications)
    RecyclerView transactionList;
    @BindView(R.id.refreshLayoutNotifications)
    RefreshLayout refreshLayout;
    @BindView(R.id.emptyview)
    LinearLayout emptyView;

    public ProfileCardAdapter adapter;
    public List<Notification2> messageList = new ArrayList<>();
    /**
     * 1-based page number read by loadMessages; the callback steps it back when a later page is
     * empty.
     */
    public int page = 1;
    @BindView(R.id.tv_tip_msg)
    TextView tvTipMsg;
    public final int pageSize = 20;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_dymtsg;
    }

    @Override
    public final void initData() {
        ButterKnife.bind(this);
    }

    @Override
    public final void initEvents() {
        setTitleText(getString(R.string.my_dynamic_message));
        tvTipMsg.setText(getResources().getString(R.string.no_comment_comment));
        // A new list is created before the adapter is built, so the adapter starts from this list.
        messageList = new ArrayList<>();
        refreshLayout.setEnableLoadMore(true);
        transactionList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ProfileCardAdapter(this, messageList);
        adapter.listener = new DynamicMsgItemListener(this);
        transactionList.setAdapter(adapter);
        // The initial refresh is started only after the adapter is attached.
        refreshLayout.autoRefresh();
    }

    @Override
    public final void initViewModel() {
        refreshLayout.setOnRefreshListener(new CallbackDispatcher(this, 9));
        refreshLayout.setOnLoadMoreListener(new MultiTypeListener(this, 8));

    }

    public final void loadMessages() {
        JSONObject params = new JSONObject();
        try {
            String decode187 = decode188(decode188(decode188("JRcHDSUGGCY6AyZS")));
            // Values sent: the current page and pageSize 20; a JSON error is printed and the
            // request still goes out with whatever was already added.
            params.put(decode187, page);
            String decode1871 = decode188(decode188(decode188("JRcHDSUGGCkoLAgfPwgtPA==")));
            params.put(decode1871, pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String url = ApiUrls.DYNAMIC_MSG_LIST;
        RequestHelper.postJsonRequest(decode188(decode188(decode188("IyxbLis8NicoLDYCKCs2IiQtBzw6CFJS"))), url, true, params, new RequestHelper.ResultCallback() {
            public static String decode187(String str){
                Base64.Decoder decoder = Base64.getDecoder();
                byte[] bytes = decoder.decode(str);
                for (int i = 0; i < bytes.length; i++) bytes[i] = (byte) (bytes[i] ^ (byte) 111);

                return new String(bytes);
            }
            @Override
            public final void onSuccess(String result) {
                ResponseHeader header = (ResponseHeader) n_2.E(ResponseHeader.class, n_2.s(result, decode187(decode187(decode187("JRVbLissDDYjBl8BIwgtPA==")))));
                // The header's result flag decides whether the list is touched; when false, only
                // refreshView runs.
                if (header.isResult()) {
                    String decode1871 = decode187(decode187(decode187("IwcIXSssCDY6AyZS")));
                    String data = n_2.s(result, decode1871);
                    // This local list shadows the field, so the field is reached through
                    // DynamicMsgActivity.this.
                    ArrayList messageList = n_2.D(Notification2.class, data);
                    if (page == 1) {
                        DynamicMsgActivity.this.messageList = new ArrayList<>();
                    }
                    if (messageList.size() > 0) {
                        DynamicMsgActivity.this.messageList.addAll(messageList);
                    } else if (page > 1) {
                        page--;
                    }
                    adapter.replaceAll(DynamicMsgActivity.this.messageList);
                    adapter.notifyDataSetChanged();
                }
                // Success and failure both call refreshView, so the refresh and load-more
                // indicators stop either way.
                refreshView(DynamicMsgActivity.this);
            }

            @Override
            public final void onFailure(String error) {
                refreshView(DynamicMsgActivity.this);
                ToastUtils.showLongToast(getString(R.string.load_fail));
            }
        });
    }

    /**
     * Static so both callbacks can pass the activity in; the empty view is shown only when
     * messageList is null or empty.
     */
    public static void refreshView(DynamicMsgActivity activity) {
        activity.refreshLayout.finishRefresh();
        activity.refreshLayout.finishLoadMore();
        activity.adapter.notifyDataSetChanged();
        if (activity.messageList != null && activity.messageList.size() > 0) {
            activity.emptyView.setVisibility(View.GONE);
        } else {
            activity.emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void initOthers() {

    }

    // Base64-decodes the text and XORs every byte with 0x6f
    public static String decode188(String str){
        Base64.Decoder decoder = Base64.getDecoder();
        byte[] bytes = decoder.decode(str);
        for (int i = 0; i < bytes.length; i++) bytes[i] = (byte) (bytes[i] ^ (byte) 111);

        return new String(bytes);
    }

}
