/*
 * Shows a paged, pull-to-refresh ranking of gift users for the rank type passed in the launching
 * intent. The refresh and load-more listeners adjust page and call requestRank, which posts the
 * rank type, page and page size to GIFT_RANK. The reply arrives in onResult, which replaces or
 * appends users and toggles the empty view.
 */
package com.lantelor.lovespouse.module.sq;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.common.bean.GiftListResponse;
import com.lantelor.lovespouse.common.utils.RequestHelper;
import com.lantelor.lovespouse.common.utils.ToastUtils;
import com.lantelor.lovespouse.http.model.ListResultCallback;
import com.lantelor.lovespouse.http.model.ResponseParser;

import app.presenter.SettingsPresenter;
import app.presenter.CompanionBeanCallback;

import app.adapter.ImageAdapter;

import java.util.ArrayList;
import java.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

import app.listener.ListActionListener;

import app.base2.ApiUrls;
import app.base2.BaseActivity;

import contract.BaseView;

public class GiftPhbActivity extends BaseActivity implements BaseView {
    @BindView(R.id.gift_list)
    RecyclerView giftList;
    @BindView(R.id.emptyView)
    LinearLayout emptyView;
    @BindView(R.id.srlRefresh)
    RefreshLayout refreshLayout;

    public ArrayList users;
    public ImageAdapter adapter;
    public SettingsPresenter presenter;
    /**
     * Read once from the intent extra, defaulting to 0, and sent unchanged with every page
     * request.
     */
    public int rankType;
    public int page = 1;

    /**
     * Base64-decodes the input, XORs each byte with 0x6F and builds a String in the default
     * charset.
     */
    public static String decodeString(String encoded) {
        byte[] decodedBytes = Base64.getDecoder().decode(encoded);
        for (int k = 0; k < decodedBytes.length; k++) {
            decodedBytes[k] = (byte) (decodedBytes[k] ^ 0x6F);
        }
        return new String(decodedBytes);
    }

    @Override
    public void initData() {
        // Views must be bound before refreshLayout is configured below.
        ButterKnife.bind(this);
        refreshLayout.setEnableLoadMore(true);
        presenter = new SettingsPresenter(this);
        setTitleText(getString(R.string.gift_wall));
    }

    @Override
    public void initEvents() {
        // Read before autoRefresh starts the first request, so that request already carries the
        // rank type.
        rankType = getIntent().getIntExtra(decodeString(decodeString(decodeString("JRZbIiYsDEQuLiYcKCklPA=="))), 0);
        users = new ArrayList<>();
        RecyclerView.LayoutManager manager = new LinearLayoutManager(this);
        giftList.setLayoutManager(manager);
        adapter = new ImageAdapter(this, users);
        adapter.listener = new ListActionListener(this, 8);
        giftList.setAdapter(adapter);
        adapter.items = users;

        // Fires the refresh listener, so page one loads on open.
        refreshLayout.autoRefresh();
    }

    @Override
    public void initViewModel() {
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            requestRank();
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Asks for the next page; an empty reply undoes this in onResult.
            page++;
            requestRank();
        });
    }

    @Override
    public void initOthers() {

    }

    @Override
    public void onResult(Object data) {
        if (data != null && data instanceof GiftListResponse) {
            GiftListResponse res = (GiftListResponse) data;
            // Both indicators are stopped, whichever one started this request.
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            if (res.getGiftUsers() != null && res.getGiftUsers().size() > 0) {
                // Page one replaces the list and later pages append; adapter.items is reassigned
                // because users may now be a new list.
                if (page == 1) users = new ArrayList<>();
                users.addAll(res.getGiftUsers());
                adapter.items = users;
                adapter.notifyDataSetChanged();
            } else {
                // An empty later page rolls page back; for example, an empty page 4 sets page to
                // 3, and the next load-more asks for 4 again.
                if (page == 1) users = new ArrayList<>();
                else page--;
            }
            // The empty view is visible only when the list has no users.
            emptyView.setVisibility(users.size() == 0 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.showLongToast(msg);
    }


    @Override
    public int getLayoutId() {
        return R.layout.layout_refresh_list;
    }

    public final void requestRank() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(decodeString(decodeString(decodeString("JRZbIiYsDEQuLiYcKCklPA=="))), rankType);
            jsonObject.put(decodeString(decodeString(decodeString("JRcHDSUGGCY6AyZS"))), page);
            // Fixed page size of 20.
            jsonObject.put(decodeString(decodeString(decodeString("JRcHDSUGGCkoLAgfPwgtPA=="))), 20);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        // The callback wraps the presenter, and ListResultCallback wraps it for the GIFT_RANK
        // reply.
        CompanionBeanCallback rankCallback = new CompanionBeanCallback(presenter);
        RequestHelper.sendRequest(ResponseParser.decode(ResponseParser.decode(ResponseParser.decode("IyxbLis8PjchBl8dLCw2ACQWGCYkLBhWJy4YAigrNiIkLQc8OghSUg=="))),
                ApiUrls.GIFT_RANK, true, jsonObject, new ListResultCallback(rankCallback));
    }
}
