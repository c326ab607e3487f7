/*
 * Lists saved frequency entries with pull-to-refresh and lets the user open, rename, select and
 * delete them. initView2 binds the views, creates the ListPresenter and attaches the refresh and
 * load-more listeners. initListeners then sets up a vertical list with bottom spacing, gives the
 * adapter an anonymous row-action listener and calls loadData. loadData either passes paging
 * params to presenter.fetchNearby (type 2) or requests the frequency list with no params.
 * onResponse always replaces items with whatever came back. Row actions store the row in
 * selectedItem and the open dialog in loadingDialog, for use by the dialogs' handlers.
 */
package com.lantelor.lovespouse.module.sq;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.common.bean.Frequency;
import com.lantelor.lovespouse.common.bean.FrequencyResponse;
import com.lantelor.lovespouse.common.utils.BottomSpaceDecoration;
import com.lantelor.lovespouse.common.utils.DialogHelper;
import com.lantelor.lovespouse.common.utils.RequestHelper;
import com.lantelor.lovespouse.common.utils.ToastUtils;
import com.lantelor.lovespouse.http.model.AddressResponseParser;
import com.lantelor.lovespouse.http.model.ShippingRequestHandler;
import com.lantelor.lovespouse.module.mine.ActionClickListener;
import com.lantelor.lovespouse.module.mine.SwitchClickListener;

import util.Logger2;

import app.action.ClickDispatcher;
import app.adapter.UserCardAdapter;
import app.mine.callbacks.CallbackDispatcher;
import contract.BaseView;
import app.base2.ApiUrls;
import app.base2.BaseFragment;
import app.listener.ListActionListener;
import app.presenter.CompanionInfoCallback;
import app.presenter.ListPresenter;
import app.msg.callback.MultiTypeListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Base64;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CollectFrequencyFragment extends BaseFragment implements BaseView {
    public static final int INITIAL_STATE = 0;

    public static String decodeText(String input) {
        byte[] data = Base64.getDecoder().decode(input);
        byte key = 0x6f;
        for (int i = 0; i < data.length; i++) {
            data[i] ^= key;
        }
        return new String(data);
    }

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.tvTipMsg)
    TextView tvTipMsg;


    /**
     * A value of 2 selects nearby behaviour: adapter mode 3, the nearby delete title, its own
     * delete key and presenter.fetchNearby. Any other value gives adapter mode 2 and the
     * frequency-list request.
     */
    public int type;

    public UserCardAdapter adapter;
    public ArrayList<Frequency> items = new ArrayList<>();
    public Dialog loadingDialog;
    /**
     * Set by onSecondaryClick and onEditClicked just before they open a dialog. The dialog
     * handlers receive this fragment, so this field tells them which row the dialog is about.
     */
    public Frequency selectedItem;

    public ListPresenter presenter;
    /**
     * Sent only in the type 2 request; nothing in this class ever changes it from 1.
     */
    public int page = 1;

    /**
     * Stops the refresh indicator and shows the tip text if no rows remain, then shows the error
     * message.
     */
    @Override
    public final void onError(String msg) {
        refreshLayout.finishRefresh();
        tvTipMsg.setVisibility(items != null && items.size() > 0 ? View.GONE : View.VISIBLE);
        ToastUtils.showLongToast(msg);
    }

    @Override
    public final void onResponse(Object response) {
        if (response == null) return;
        if (response instanceof FrequencyResponse) {

            FrequencyResponse apiResponse = (FrequencyResponse) response;

            String tag = apiResponse.getTag();
            // Only one of two expected tags updates the list; any other tag shows the server
            // message and requests again.
            if (tag.equals(decodeText(decodeText(decodeText(""))))
                    || tag.equals(decodeText(decodeText(decodeText(""))))) {
                if (apiResponse.getFrequencies() != null && apiResponse.getFrequencies().size() > 0) {
                    // The list is replaced, never extended, so each successful response shows only
                    // its own rows.
                    items = apiResponse.getFrequencies();
                } else {
                    // A null or empty result becomes an empty list, so the tip text is shown.
                    items = new ArrayList<>();
                }
                if (adapter != null) {
                    adapter.replaceAll(items);
                    adapter.notifyDataSetChanged();
                }
                refreshLayout.finishRefresh();
                tvTipMsg.setVisibility(items != null && items.size() > 0 ? View.GONE : View.VISIBLE);
            } else {
                // 其他操作
                // 例如尝试重新加载资料
                if (apiResponse.getResponse() != null && !TextUtils.isEmpty(apiResponse.getResponse().getMessage()))
                    ToastUtils.showLongToast(apiResponse.getResponse().getMessage());
                // Sends the same request again, with the params built from the current type and
                // page.
                loadData();
            }
        }
    }

    @Override
    public final void initView2(View view) {
        ButterKnife.bind(this, view);
        presenter = new ListPresenter(this);

        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshListener(new MultiTypeListener(this, 5));
        refreshLayout.setOnLoadMoreListener(new ListActionListener(this, 4));
    }

    @Override
    public final void initData() {

    }

    @Override
    public final void initListeners() {
        // Rows stack vertically. The bottom gap comes from a dimension resource, truncated to
        // whole pixels.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new BottomSpaceDecoration((int) (getResources().getDimension(R.dimen.space_1_5_dp))));
        adapter = new UserCardAdapter(getActivity(), items);

        // Type 2 gives adapter mode 3, and every other type gives mode 2.
        if (type == 2) {
            adapter.mode = 3;
        } else {
            adapter.mode = 2;
        }
        adapter.listener = new UserCardAdapter.ActionListener() {
            public static String decodeString(String input) {
                byte[] data = Base64.getDecoder().decode(input);
                byte key = 0x6f;
                for (int i = 0; i < data.length; i++) {
                    data[i] ^= key;
                }
                return new String(data);
            }

            // Puts a false flag and the tapped entry, cast to Serializable, into a Bundle and
            // opens FrequencyPreviewActivity. Here position must be a valid index into items.
            @Override
            public final void onPrimaryClicked(int position) {

                Bundle bundle = new Bundle();
                String key = decodeString(decodeString(decodeString("")));
                bundle.putBoolean(key, false);
                String key1 = decodeString(decodeString(decodeString("")));
                bundle.putSerializable(key1, (Serializable) items.get(position));
                Logger2.startActivity(getActivity(), FrequencyPreviewActivity.class, bundle);
            }

            @Override
            public final void onItemSelectClicked(int position) {
                // Toggles the tapped row's selection. The size guard ignores positions that are no
                // longer in items, and only that one row is redrawn.
                if (items != null && items.size() > position) {
                    items.get(position).setSelected(!items.get(position).isSelected());
                    adapter.replaceAll(items);
                    adapter.notifyItemChanged(position);
                }
            }

            @Override
            public final void onAvatarClicked(int selectedCount) {
            }

            // Remembers the tapped row and opens a delete confirmation for that single entry. The
            // ActionClickListener holds this fragment and reads selectedItem from it.
            @Override
            public final void onSecondaryClick(int position) {
                if (items != null && items.size() > position) {
                    selectedItem = items.get(position);
                    String okTitle = getString(R.string.text_delete_explore);
                    if (type == 2)
                        okTitle = getString(R.string.text_delete_nearby);
                    loadingDialog = DialogHelper.showSingleButtonDialog(getActivity(), okTitle, new ActionClickListener(CollectFrequencyFragment.this, 9));
                }
            }

            // Remembers the tapped row and opens an input dialog prefilled with the row's current
            // name. CallbackDispatcher and SwitchClickListener receive this fragment as the
            // dialog's two action handlers.
            @Override
            public final void onEditClicked(int position) {
                if (items != null && items.size() > position) {
                    selectedItem = items.get(position);
                    loadingDialog = DialogHelper.showInputDialog(getActivity(), getString(R.string.text_preference_title), selectedItem.getName(), new CallbackDispatcher(CollectFrequencyFragment.this, 6), new SwitchClickListener(CollectFrequencyFragment.this, 11));
                }
            }
        };
        recyclerView.setAdapter(adapter);
        loadData();
    }

    @Override
    public final void initEvents() {

    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_collect;
    }

    /**
     * Same flow as the single-row delete, but it gathers every selected row's id into an array. If
     * nothing is selected, a toast asks the user to pick a frequency instead of opening a dialog.
     * An empty list does nothing.
     */
    public final void deleteSelected() {
        if (items != null && items.size() > 0) {
            JSONObject params = new JSONObject();
            try {
                JSONArray array = new JSONArray();
                for (int i = 0; i < items.size(); i++) {
                    if (items.get(i).isSelected())
                        array.put(items.get(i).getId());
                }
                // The inner decoded value depends on type, so nearby and frequency deletes send
                // their ids under different keys.
                String key = decodeText(type == 2 ? decodeText(decodeText("")) : decodeText(decodeText("")));
                params.put(key, array);
                if (array.length() > 0) {
                    String okTitle = getString(R.string.text_delete_explore);
                    if (type == 2)
                        okTitle = getString(R.string.text_delete_nearby);
                    loadingDialog = DialogHelper.showSingleButtonDialog(getActivity(), okTitle, new ClickDispatcher(this, params, 11));
                } else {
                    ToastUtils.showLongToast(getString(R.string.hint_select_frequency));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Type 2 sends three params — page, a page size of 20 and a flag value of 1 — through
     * presenter.fetchNearby. Any other type requests the frequency list with null params, using a
     * ShippingRequestHandler built from presenter.repository and a CompanionInfoCallback. A
     * JSONException is printed and no request is sent.
     */
    public final void loadData() {
        JSONObject params = new JSONObject();
        try {
            if (type == 2) {
                String key = decodeText(decodeText(decodeText("")));
                params.put(key, page);
                String key1 = decodeText(decodeText(decodeText("")));
                params.put(key1, 20);
                String key2 = decodeText(decodeText(decodeText("")));
                params.put(key2, 1);
                presenter.fetchNearby(params);
            } else {
                ListPresenter presenter = this.presenter;
                CompanionInfoCallback callback = new CompanionInfoCallback(presenter);
                AddressResponseParser model = presenter.repository;
                RequestHelper.request(ShippingRequestHandler.decode(ShippingRequestHandler.decode(ShippingRequestHandler.decode(""))), ApiUrls.COLLECT_FREQUENCY_LIST, true, null,
                        new ShippingRequestHandler(model, callback));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * 全选或全不选
     */
    public final void selectAll(boolean selected) {
        // Sets the same selection flag on every row and redraws the whole list; an empty or null
        // list is left untouched.
        if (items != null && items.size() > 0) {
            for (int i = 0; i < items.size(); i++) {
                items.get(i).setSelected(selected);
            }
            adapter.replaceAll(items);
            adapter.notifyDataSetChanged();
        }
    }
}
