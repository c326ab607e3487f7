/*
 * Shows a selectable list of integer values passed in the Intent extras, with the entry equal to
 * the current value preselected, and handles results from CompanionRecordApi. initData binds views
 * and sets a vertical list layout. initEvents creates the adapter and fills it, and initViewModel
 * attaches the click listener to that adapter, so it needs initEvents to have run first. onResult
 * shows a toast and refetches the records for one response tag.
 */
package com.lantelor.lovespouse.module.mine;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.SelectableIntAdapter;
import app.base2.BaseActivity;
import app.presenter.CompanionRecordApi;

import butterknife.BindView;
import butterknife.ButterKnife;

import contract.BaseView;

import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.common.bean.BaseResponse;
import com.lantelor.lovespouse.common.bean.MatchingResponse;
import com.lantelor.lovespouse.common.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Base64;

public class SetPriceActivity extends BaseActivity implements BaseView {
    /**
     * Current value from the extras, used only to preselect the matching list entry.
     */
    public int selectedPrice;
    public CompanionRecordApi presenter;
    public SelectableIntAdapter adapter;
    /**
     * Raw list of Integer values shared with the adapter, so changing it and calling
     * notifyDataSetChanged updates the list.
     */
    public ArrayList items;
    public String title;
    public String subtitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @Override
    public final int getLayoutId() {
        return 2131492968;
    }

    @Override
    public final void initData() {
        ButterKnife.bind(this);

        presenter = new CompanionRecordApi(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
    }

    @Override
    public final void initEvents() {
        items = new ArrayList();
        adapter = new SelectableIntAdapter(getApplicationContext(), items);
        recyclerView.setAdapter(adapter);

        // Assumes the activity was started with extras; with none, the getInt call throws.
        Bundle extras = getIntent().getExtras();
        selectedPrice = extras.getInt(decodeString(decodeString(decodeString("JBZfLiwWDEQuLF8AKTkMIyM+CDYlLlJS"))));
        title = extras.getString(decodeString(decodeString(decodeString("JC0IXSs8WzYuKSZS"))));
        subtitle = extras.getString(decodeString(decodeString(decodeString("JC0MXSw8GCY6AyZS"))));
        ArrayList eleList = (ArrayList) extras.getIntegerArrayList(decodeString(decodeString(decodeString("IwcIXSssCDY6AyZS"))));
        // A missing list leaves items empty, so nothing is shown and nothing is preselected.
        if (eleList != null) {
            items.clear();
            items.addAll(eleList);
            adapter.notifyDataSetChanged();
        }
        if (!TextUtils.isEmpty(title)) {
            // Sets the base class title view only when a title was passed.
            titleText.setText(title);
        }
        // Selects the first entry equal to selectedPrice; for items [10, 20, 30] and 20 that is
        // index 1. With no match, selectedIndex keeps its previous value.
        for (int i = 0; i < items.size(); i++) {
            if ((int) items.get(i) == selectedPrice) {
                adapter.selectedIndex = i;
                break;
            }
        }

    }

    @Override
    public final void initViewModel() {
        // Click handling goes through CallbackDispatcher2 in mode 22, bound to this activity.
        adapter.setOnItemClickListener(new com.google.android.datatransport.runtime.scheduling.jobscheduling.CallbackDispatcher2(this, 22));
    }

    @Override
    public final void initOthers() {
    }

    @Override
    public final void onResult(Object object) {
        // Only MatchingResponse results are handled.
        if (object instanceof MatchingResponse) {

            BaseResponse response = (MatchingResponse) object;
            String tag = response.getTag();
            // For this tag, the server message is shown and the records are fetched again.
            if (tag.equals(decodeString(decodeString(decodeString("JRZbLis8OjYnKi4BPwU2BiMuBzw6CFJS"))))) {
                ToastUtils.showShortToast(response.getResponse().getMessage());
                presenter.fetchRecords();
            } else if (tag.equals(decodeString(decodeString(decodeString("IyxbLis7VxouLl8CKCs2IiQtBzw6CFJS"))))) {
                // 此类型无需处理
            }
        }
    }

    @Override
    public final void onFailure(String msg) {
    }

    /**
     * Same Base64 and XOR decoding used by the other classes here, applied three times per call
     * site.
     */
    public static String decodeString(String encodedString) {
        // Base64解码 然后将每个字节与 0x6f 异或
        byte[] decoded = Base64.getDecoder().decode(encodedString);
        for (int i = 0; i < decoded.length; i++) {
            decoded[i] = (byte) (decoded[i] ^ 0x6f);
        }
        return new String(decoded);
    }
}
