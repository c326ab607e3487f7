/*
 * Shows a refreshable list of CallRecord items. initData finds the views; initViewModel and
 * initEvents read those fields, so initData must run first. initEvents sets the status bar, gives
 * DateDurationAdapter an empty list shared with records, and starts a refresh through the
 * DispatchListener attached in initViewModel. clearRecords is the empty-result path: it swaps in
 * an empty list for both activity and adapter, ends the refresh and shows the placeholder.
 */
package com.lantelor.lovespouse.module.home;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.DateDurationAdapter;
import app.base2.BaseActivity;
import app.listeners.DispatchListener;

import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.common.bean.CallRecord;
import com.lantelor.lovespouse.common.utils.ListDivider;

import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

public class HistoryActivity extends BaseActivity {

    public RecyclerView recyclerView;
    public DateDurationAdapter adapter;
    public LinearLayout emptyView;
    public RefreshLayout refreshLayout;
    public static String decodeString(String encoded) {
        byte[] decodedBytes = Base64.getDecoder().decode(encoded);
        for (int i = 0; i < decodedBytes.length; i++) {
            decodedBytes[i] = (byte) (decodedBytes[i] ^ DECRYPTION_KEY);
        }
        return new String(decodedBytes);
    }
    private static final int DECRYPTION_KEY = 0x6F;

    public List<CallRecord> records;
    // 清空列表，结束刷新并显示占位视图
    public static void clearRecords(HistoryActivity activity) {
        // A new list, not a cleared one, is given to both the activity and the adapter so they
        // keep pointing at the same instance. The adapter is only notified after that.
        List<CallRecord> recordsList = new ArrayList<>();
        activity.records = recordsList;
        activity.adapter.records = recordsList;
        activity.refreshLayout.finishRefresh();
        activity.adapter.notifyDataSetChanged();
        activity.emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public final void initData() {
        recyclerView = findViewById(R.id.recycler_view);
        emptyView = findViewById(R.id.llPlaceHolder);
        refreshLayout = findViewById(R.id.refreshLayout);
    }

    @Override
    public final void initViewModel() {
        refreshLayout.setOnRefreshListener(new DispatchListener(HistoryActivity.this, 20));
    }

    @Override
    public final void initEvents() {
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .init();

        records = new ArrayList<>();

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new DateDurationAdapter(this, records);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new ListDivider(this));
        // Assigns the same list the constructor received, keeping adapter.records and records the
        // same object.
        adapter.records = records;
        // Starts a refresh without a pull gesture, so the refresh listener loads data as soon as
        // the screen opens.
        refreshLayout.autoRefresh();
    }

    @Override
    public final void initOthers() {

    }

    @Override
    public final int getLayoutId() {
        return 2131492976;
    }
}
