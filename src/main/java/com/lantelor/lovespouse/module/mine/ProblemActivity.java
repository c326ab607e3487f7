/*
 * Shows a list of problem entries in a RecyclerView inside a pull-to-refresh layout. initData
 * binds the views and sets the title and a right icon. initViewModel attaches the button and
 * refresh handlers. initEvents creates the list and its LabelAdapter and starts an automatic
 * refresh. initOthers posts a request to ApiUrls.PROBLEM_LIST and passes the result to a
 * ProblemCallback that holds this activity.
 */
package com.lantelor.lovespouse.module.mine;

import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.LabelAdapter;
import app.base2.ApiUrls;
import app.base2.BaseActivity;
import app.ui.ClickDispatcher;
import app.ui.ClickHandler2;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.common.utils.HttpClient;
import com.lantelor.lovespouse.common.utils.RequestHelper;

import java.util.ArrayList;
import java.util.Base64;

public class ProblemActivity extends BaseActivity {

    @BindView(R.id.transactionList)
    RecyclerView transactionList;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.add_fb)
    Button addFb;

    public static final int PAGE_START;
    public ArrayList items;
    public LabelAdapter adapter;

    static {
        PAGE_START = 0;
    }

    // Decodes an obfuscated string: Base64, then XOR of each byte with 0x6f.
    public static String decode(String s) {
        byte[] bs = Base64.getDecoder().decode(s);
        for (int i = 0; i < bs.length; i++) {
            bs[i] ^= 0x6f;
        }
        return new String(bs);
    }

    @Override
    public final int getLayoutId() {
        return 2131492958;
    }

    @Override
    public final void initViewModel() {

        // ButterKnife.bind in initData fills addFb and refreshLayout, so this must run after it or
        // both fields are still null.
        addFb.setOnClickListener(new ClickDispatcher(this, 24));
        refreshLayout.setOnRefreshListener(new com.google.android.exoplayer2.offline.MultiListener(this, 27));
    }

    @Override
    public final void initEvents() {
        // items is handed to the adapter here. autoRefresh then fires the refresh listener set in
        // initViewModel, so that method must already have run for the refresh to reach a handler.
        items = new ArrayList<>();
        adapter = new LabelAdapter(this, items);
        transactionList.setLayoutManager(new LinearLayoutManager(this));
        transactionList.setAdapter(adapter);
        refreshLayout.autoRefresh();
    }

    @Override
    public final void initData() {
        ButterKnife.bind(this);
        setTitleText(getString(2131820738));
        setRightIcon(2131624100, new ClickHandler2(this, 29));
    }

    @Override
    public final void initOthers() {
        RequestHelper.postRequest(decode(decode(decode("IyxbLis7Vzc3FlsdPwYmBCMIBzw6CFJS"))), ApiUrls.PROBLEM_LIST, true, new ProblemCallback(ProblemActivity.this));
    }


}
