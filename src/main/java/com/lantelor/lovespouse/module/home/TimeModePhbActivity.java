/*
 * Screen that lists ranking entries in a RecyclerView fed by RankAdapter, inside a pull-to-refresh
 * layout. initData finds the views, so initEvents and initViewModel depend on it having run first.
 * initEvents builds an empty list and the adapter and starts a refresh. Each refresh calls
 * onRankLoaded, which replaces the list with a new empty one, ends the refresh, redraws the
 * adapter and shows the list container.
 */
package com.lantelor.lovespouse.module.home;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.lantelor.lovespouse.common.bean.CallRecord;
import com.lantelor.lovespouse.common.utils.ListDivider;

import app.adapter.RankAdapter;
import app.base2.BaseActivity;

import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

public class TimeModePhbActivity extends BaseActivity {

    /**
     * Shared with the adapter through rankAdapter.items; the two must be replaced together.
     */
    public List<CallRecord> rankList;

    public RecyclerView recyclerView;
    public RankAdapter rankAdapter;
    public LinearLayout listLayout;

    public RefreshLayout refreshLayout;

    // Base64-decodes the input and XORs every byte with 0x6f.
    public static String xorDecode(String encoded) {
        byte[] bytes = Base64.getDecoder().decode(encoded);
        for (int index = 0; index < bytes.length; index++) {
            bytes[index] = (byte) (bytes[index] ^ 0x6f);
        }
        return new String(bytes);
    }

    @Override
    public final void initData() {
        // The title comes from a string resource.
        setTitleText(getString(2131821645));

        recyclerView = (RecyclerView) findViewById(2131296727);
        listLayout = (LinearLayout) findViewById(2131296638);
        refreshLayout = (RefreshLayout) findViewById(2131297432);
    }

    @Override
    public final void initEvents() {
        rankList = new ArrayList<>();

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        rankAdapter = new RankAdapter(this, rankList);
        recyclerView.setAdapter(rankAdapter);
        recyclerView.addItemDecoration(new ListDivider(this));

        // Points the adapter at the same list object that onRankLoaded later replaces in both
        // places.
        rankAdapter.items = rankList;

        // Starts the refresh animation, which leads to the listener registered in initViewModel if
        // that listener is already set.
        refreshLayout.autoRefresh();
    }

    @Override
    public final void initViewModel() {
        // Every refresh, automatic or pulled by the user, is routed to onRankLoaded.
        refreshLayout.setOnRefreshListener(refreshLayout1 -> onRankLoaded(TimeModePhbActivity.this));
    }

    @Override
    public final void initOthers() {

    }

    @Override
    public final int getLayoutId() {
        return 2131492977;
    }

    public static void onRankLoaded(TimeModePhbActivity timeModePhbActivity) {
        timeModePhbActivity.rankList = new ArrayList<>();
        // The adapter keeps its own reference, so reassigning only rankList would leave it showing
        // the old list.
        timeModePhbActivity.rankAdapter.items = timeModePhbActivity.rankList;
        // Ends the refresh state before redrawing, so the spinner stops even when the list is
        // empty.
        timeModePhbActivity.refreshLayout.finishRefresh();
        timeModePhbActivity.rankAdapter.notifyDataSetChanged();
        // The container becomes visible after the first refresh completes, even when no entries
        // were loaded.
        timeModePhbActivity.listLayout.setVisibility(View.VISIBLE);
    }
}
