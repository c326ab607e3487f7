/*
 * Paged list of activity messages with pull to refresh and load more. pageIndex starts at 1: a
 * refresh resets it to 1, and load more increments it before calling loadMessages. loadMessages
 * posts the page number as JSON to ApiUrls.HD_MSG_LIST. The result comes back through the
 * presenter to onDataLoaded, which replaces or appends to messages, or to onError. Both paths end
 * the refresh and load-more indicators, and the empty view is shown whenever the list ends up
 * empty.
 */
package com.lantelor.lovespouse.module.msg;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.common.bean.AccountListResponse;
import com.lantelor.lovespouse.common.bean.RoomEvent;
import com.lantelor.lovespouse.common.utils.HttpClient;
import com.lantelor.lovespouse.common.utils.ToastUtils;
import com.lantelor.lovespouse.http.model.CouponResponseParser;
import com.lantelor.lovespouse.http.model.RefundRequestHandler;

import app.adapter.NoticeAdapter;
import app.base2.ApiUrls;
import app.base2.BaseFragment;
import app.msg.callback.HdMsgCallback;
import contract.BaseView;
import app.presenter.SettingsRepository;
import app.presenter.SummaryCallback;

import java.util.ArrayList;
import java.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 活动消息
 */
public class HdMsgFragment extends BaseFragment implements BaseView {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.empty_view)
    LinearLayout emptyView;
    public NoticeAdapter adapter;
    public ArrayList<RoomEvent> messages;

    public SettingsRepository presenter;
    /**
     * Page number sent with each request. Page 1 replaces the list and higher pages append to it;
     * a later page that returns nothing is rolled back.
     */
    public int pageIndex = 1;

    public static String decode(String s) {
        byte[] bs = Base64.getDecoder().decode(s);
        for (int i = 0; i < bs.length; i++) {
            bs[i] ^= 0x6f;
        }
        return new String(bs);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.app_fragment_hd_msg;
    }

    @Override
    public final void initView2(View view) {
        ButterKnife.bind(this, view);
        // loadMessages reads presenter.model, so the presenter must exist before the first load in
        // initData.
        presenter = new SettingsRepository(this);
    }

    @Override
    public final void initData() {
        messages = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new NoticeAdapter(getActivity(), messages);
        adapter.listener = new HdMsgCallback(this);
        recyclerView.setAdapter(adapter);
        // Loads page 1 right away, so the list fills without a pull gesture.
        loadMessages();
    }

    @Override
    public final void initListeners() {
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            pageIndex = 1;
            loadMessages();
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Incremented before the request; onDataLoaded undoes this if the page comes back
            // empty.
            pageIndex++;
            loadMessages();
        });
    }

    @Override
    public final void initEvents() {
    }


    @Override
    public final void onDataLoaded(Object data) {
        // Both indicators are ended whatever started the request, since it is not recorded whether
        // a refresh or a load more is running.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (data != null && data instanceof AccountListResponse) {
            AccountListResponse resp = (AccountListResponse) data;
            if (resp.getRoomEvents() != null && resp.getRoomEvents().size() > 0) {
                // Example: page 1 with 5 events gives 5 messages, and page 2 with 3 more gives 8.
                // If page 3 is empty, pageIndex goes back to 2 and the list stays at 8.
                if (pageIndex != 1) {
                    messages.addAll(resp.getRoomEvents());
                } else {
                    // messages now refers to the response's own list, so later pages are appended
                    // into that list object.
                    messages = resp.getRoomEvents();
                }
            } else {
                if (pageIndex != 1) {
                    pageIndex--;
                } else {
                    //暂无数据
                    messages = new ArrayList<>();
                }
            }
            // The adapter gets the current list on every response, including an empty one on page
            // 1.
            adapter.replaceAll(messages);
            adapter.notifyDataSetHasChanged();

            // The empty view follows the final list size, not the size of the page just received.
            if(messages.size()>0){
                emptyView.setVisibility(View.GONE);
            }else {
                emptyView.setVisibility(View.VISIBLE);
            }

        }

    }

    @Override
    public final void onError(String msg) {
        // The error text is shown as a long toast and pageIndex is left as it is.
        ToastUtils.showLongToast(msg);
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    public final void loadMessages() {
        JSONObject object = new JSONObject();
        try {
            // A JSONException from put is rethrown unchecked instead of sending a request without
            // the page number.
            object.put(decode(decode(decode(""))), pageIndex);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        SettingsRepository presenter = this.presenter;
        // The response handler chain is RefundRequestHandler wrapping the presenter's model and a
        // SummaryCallback around the presenter; HttpClient gets it with the URL and the JSON body.
        SummaryCallback callback = new SummaryCallback(presenter);
        CouponResponseParser model = presenter.model;
        HttpClient.request(RefundRequestHandler.decode(RefundRequestHandler.decode(RefundRequestHandler.decode(""))), ApiUrls.HD_MSG_LIST, true, object,
                new RefundRequestHandler(model, callback));
    }

}
