/*
 * Shows a paged, pull-to-refresh grid of collected entries and lets the user select and delete
 * them. initView2 binds the views, creates the presenter and attaches the refresh and load-more
 * listeners. initListeners then builds the adapter and makes the first loadData call, which posts
 * the current page to one of two list endpoints chosen by type. Results come back through
 * onResponse, which replaces or extends items depending on page, pushes items into the adapter and
 * ends the refresh indicators through finishRefreshState. The page counter and the items list are
 * fields shared by loadData, onResponse and the selection methods.
 */
package com.lantelor.lovespouse.module.sq;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.common.bean.CollectResponse;
import com.lantelor.lovespouse.common.bean.FrequencyCollect;
import com.lantelor.lovespouse.common.utils.DialogHelper;
import com.lantelor.lovespouse.common.utils.MyGridView;
import com.lantelor.lovespouse.common.utils.RequestHelper;
import com.lantelor.lovespouse.common.utils.ToastUtils;
import com.lantelor.lovespouse.http.model.CartRequestHandlerAlt;
import com.lantelor.lovespouse.http.model.PaymentCallback;
import com.lantelor.lovespouse.http.model.ResponseDispatcher;

import app.action.ClickDispatcher;
import app.adapter.CollectAdapter;
import contract.BaseView;
import app.base2.ApiUrls;
import app.base2.BaseFragment;
import app.listener.ListActionListener;
import app.presenter.FeedCallback;
import app.presenter.ProfileRequester;
import app.presenter.SearchCallback;
import app.msg.callback.MultiTypeListener;

import java.util.ArrayList;
import java.util.Base64;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CollectExploreFragment extends BaseFragment implements BaseView {
    public static final int INITIAL_STATE = 0;

    /**
     * Base64-decodes the input, XORs every byte with one fixed key byte and builds a String with
     * the platform default charset. Its output supplies JSON keys and the accepted response tags
     * at run time, and feeding the output back in repeats the same steps on it.
     */
    public static String decodeText(String input) {
        byte[] data = Base64.getDecoder().decode(input);
        byte key = 0x6f;
        for (int i = 0; i < data.length; i++) {
            data[i] ^= key;
        }
        return new String(data);
    }

    @BindView(R.id.recyclerView)
    MyGridView recyclerView;

    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.tvTipMsg)
    TextView tvTipMsg;


    /**
     * A value of 2 selects the nearby endpoint and the nearby delete title, and any other value
     * selects the explore ones; it is also copied to adapter.style, so it must be set before
     * initListeners runs.
     */
    public int type;

    public CollectAdapter adapter;
    /**
     * Refilled by onResponse: a first-page result swaps in the response's own list, and later
     * pages append to the current one.
     */
    public ArrayList<FrequencyCollect> items = new ArrayList<>();
    public Dialog loadingDialog;

    public ProfileRequester presenter;
    /**
     * Page number sent by loadData, starting at 1. onResponse steps it back when a later page
     * comes back empty.
     */
    public int page = 1;


    /**
     * Ends both refresh indicators and updates the empty hint before the error toast, so a failed
     * request does not leave a spinner running.
     */
    @Override
    public final void onError(String msg) {
        finishRefreshState();
        ToastUtils.showLongToast(msg);
    }

    @Override
    public final void onResponse(Object response) {
        if (response == null) return;

        if (response instanceof CollectResponse) {

            CollectResponse apiResponse = (CollectResponse) response;

            String tag = apiResponse.getTag();
            // Only responses whose tag matches one of two expected values update the list; any
            // other tag takes the else branch, which shows the server message and requests again.
            if (tag.equals(decodeText(decodeText(decodeText(""))))
                    || tag.equals(decodeText(decodeText(decodeText(""))))) {
                if (apiResponse.getCollections() != null && apiResponse.getCollections().size() > 0) {
                    // Page 1 replaces the list, so a pull-to-refresh drops old rows; any later
                    // page appends. For example, page 3 returning 10 rows adds them after the rows
                    // already shown.
                    if (page != 1)
                        items.addAll(apiResponse.getCollections());
                    else
                        items = apiResponse.getCollections();
                } else {
                    // An empty later page means there is nothing more to load. Stepping page back
                    // (4 becomes 3) keeps it at the last page that returned rows.
                    if (page != 1) {
                        page--;
                    } else {
                        // An empty first page clears the list, so finishRefreshState shows the
                        // empty-tip text.
                        items = new ArrayList<>();
                    }
                }
                // adapter is null until initListeners has run. replaceAll is needed because items
                // may now be a different list object from the one the adapter was built with.
                if (adapter != null) {
                    adapter.replaceAll(items);
                    adapter.notifyDataSetChanged();
                }
                finishRefreshState();
            } else {
                // 其他操作
                // 例如尝试重新加载资料
                if (apiResponse.getResponse() != null && !TextUtils.isEmpty(apiResponse.getResponse().getMessage()))
                    ToastUtils.showLongToast(apiResponse.getResponse().getMessage());
                // Requests the same page again, with the page value unchanged.
                loadData();
            }
        }
    }

    @Override
    public final void initView2(View view) {
        ButterKnife.bind(this, view);
        // The presenter must exist before loadData runs, and initListeners calls loadData.
        presenter = new ProfileRequester(this);

        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshListener(new MultiTypeListener(this, 4));
        refreshLayout.setOnLoadMoreListener(new ListActionListener(this, 3));
    }

    @Override
    public final void initData() {

    }

    @Override
    public final void initListeners() {
        // The adapter starts with the current items list. Later swaps of items are passed to it
        // through replaceAll.
        adapter = new CollectAdapter(getActivity(), items);

        adapter.style = type;
        adapter.listener = new ExploreItemListener(this);
        recyclerView.setAdapter(adapter);
        loadData();
    }

    @Override
    public final void initEvents() {

    }

    @Override
    public final int getLayoutId() {
        return R.layout.recyclerview_layout;
    }

    /**
     * Collects the ids of all selected rows into a JSON array under one key. If at least one row
     * is selected, a confirmation dialog opens whose dispatcher carries these params. If none is
     * selected, a toast asks for one. An empty list does nothing, and a JSONException is only
     * printed.
     */
    public final void deleteSelected() {
        if (items != null && items.size() > 0) {
            JSONObject params = new JSONObject();
            try {
                JSONArray array = new JSONArray();
                for (int i = 0; i < items.size(); i++) {
                    if (items.get(i).selected)
                        array.put(items.get(i).getId());
                }
                String key = decodeText(decodeText(decodeText("")));
                params.put(key, array);
                if (array.length() > 0) {
                    String okTitle = getString(R.string.text_delete_explore);
                    if (type == 2)
                        okTitle = getString(R.string.text_delete_nearby);
                    // The dialog is kept in loadingDialog, and the ClickDispatcher receives both
                    // this fragment and the prepared params.
                    loadingDialog = DialogHelper.showSingleButtonDialog(getActivity(), okTitle, new ClickDispatcher(this, params, 10));
                } else {
                    ToastUtils.showLongToast(getString(R.string.hint_miss_request_param));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sends the current page under one key. A JSONException here is rethrown unchecked, so no
     * request goes out without the page. Both branches build their response handler from the
     * presenter's model and a callback that wraps the presenter.
     */
    public final void loadData() {
        JSONObject params = new JSONObject();
        try {
            params.put(decodeText(decodeText(decodeText(""))), page);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        // Type 2 uses the nearby list endpoint with FeedCallback and CartRequestHandlerAlt; every
        // other type uses the explore list endpoint with SearchCallback and PaymentCallback.
        if (type == 2) {
            ProfileRequester presenter = this.presenter;
            FeedCallback callback = new FeedCallback(presenter);
            ResponseDispatcher model = presenter.model;
            RequestHelper.request(ResponseDispatcher.decode(ResponseDispatcher.decode(ResponseDispatcher.decode(""))), ApiUrls.COLLECT_NEARBY_LIST, true,
                    params, new CartRequestHandlerAlt(model, callback));
        } else {
            ProfileRequester presenter = this.presenter;
            SearchCallback callback = new SearchCallback(presenter);
            ResponseDispatcher model = presenter.model;
            RequestHelper.request(ResponseDispatcher.decode(ResponseDispatcher.decode(ResponseDispatcher.decode(""))), ApiUrls.COLLECT_EXPLORE_LIST, true,
                    params, new PaymentCallback(model, callback));
        }
    }

    /**
     * Stops both the load-more and the refresh indicator, because the caller does not know which
     * of them started the request. The tip text appears whenever items is null or empty.
     */
    public final void finishRefreshState() {
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        tvTipMsg.setVisibility(items != null && items.size() > 0 ? View.GONE : View.VISIBLE);
    }


    public FrequencyCollect selectedItem;


    /**
     * 全选或全不选
     */
    public final void selectAll(boolean selected) {
        // Sets the same flag on every row and redraws the whole grid. An empty or null list is
        // left untouched.
        if (items != null && items.size() > 0) {
            for (int i = 0; i < items.size(); i++) {
                items.get(i).selected = selected;
            }
            adapter.replaceAll(items);
            adapter.notifyDataSetChanged();
        }
    }

}
