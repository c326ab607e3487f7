package com.lantelor.lovespouse.module.msg;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.CallbackDispatcher2;
import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.common.bean.Notification2;
import com.lantelor.lovespouse.common.bean.ResponseHeader;
import com.lantelor.lovespouse.common.utils.RequestHelper;
import com.lantelor.lovespouse.common.utils.ToastUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import androidx.activity.n_2;

import app.adapter.ProfileCardAdapter;
import app.base2.ApiUrls;
import app.base2.BaseActivity;
import app.listeners.DispatchListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/** The system messages (notices from the service), page by page. */
public class SysMsgActivity extends BaseActivity {
    public static final int INITIAL_VALUE = 0;

    RecyclerView transactionList;
    RefreshLayout refreshLayout;
    LinearLayout emptyView;
    TextView tvTipMsg;

    public ProfileCardAdapter adapter;
    public List<Notification2> messageList = new ArrayList<>();
    public int pageNumber = 1;
    public final int pageSize = 20;

    public static String decode(String s) {
        return s;
    }

    /** Pull to refresh: loads the first page again. */
    public static void loadNextPage(SysMsgActivity activity) {
        activity.pageNumber = 1;
        activity.requestMessages();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_sys_msg;
    }

    @Override
    public final void initData() {
        ButterKnife.bind(this);
    }

    @Override
    public final void initEvents() {
        setTitleText(getString(R.string.sys_msg_title));
        tvTipMsg.setText(getString(R.string.sys_msg_empty));
        transactionList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ProfileCardAdapter(this, messageList);
        transactionList.setAdapter(adapter);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshListener(new CallbackDispatcher2(this, 26));
        refreshLayout.setOnLoadMoreListener(new DispatchListener(this, 25));
        requestMessages();
    }

    @Override
    public final void initViewModel() {
    }

    @Override
    public final void initOthers() {
    }

    public final void requestMessages() {
        JSONObject params = new JSONObject();
        try {
            params.put(decode(decode(decode(""))), pageNumber);
            params.put(decode(decode(decode(""))), pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestHelper.postJsonRequest(decode(decode(decode(""))), ApiUrls.SYS_MSG_LIST, true, params, new RequestHelper.ResultCallback() {
            @Override
            public void onSuccess(String result) {
                ResponseHeader header = (ResponseHeader) n_2.E(ResponseHeader.class, n_2.s(result, decode(decode(decode("")))));
                if (header != null && header.isResult()) {
                    ArrayList<Notification2> page = n_2.D(Notification2.class, n_2.s(result, decode(decode(decode("")))));
                    if (pageNumber == 1) {
                        messageList.clear();
                    }
                    if (page != null && !page.isEmpty()) {
                        messageList.addAll(page);
                    } else if (pageNumber > 1) {
                        pageNumber--;
                    }
                    adapter.replaceAll(messageList);
                }
                refreshView();
            }

            @Override
            public void onFailure(String errorMessage) {
                refreshView();
                ToastUtils.showLongToast(getString(R.string.load_fail));
            }
        });
    }

    public final void refreshView() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        emptyView.setVisibility(messageList.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
