/*
 * A fixed list of selectable entries shown in a RecyclerView on a settings screen. initData binds
 * the annotated views, hides the tip text and turns off load-more. initEvents sets the title,
 * builds twelve KeyValue pairs from DialogUtils.getLocalizedString, and hands them to a
 * SelectedItemAdapter whose click listener is a MultiListener tied to this activity. initData has
 * to run before initEvents, because initEvents uses transactionList, which stays null until
 * ButterKnife.bind has run.
 */
package com.lantelor.lovespouse.module.mine;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.exoplayer2.offline.MultiListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.common.bean.KeyValue;

import app.adapter.SelectedItemAdapter;
import app.base2.BaseActivity;
import app.listeners.DialogUtils;

import java.util.ArrayList;
import java.util.Base64;

public class SettingLanguageActivity extends BaseActivity {

    /**
     * initEvents replaces this list, and the adapter is built over that replacement, so this
     * initial empty list is never shown.
     */
    public ArrayList<KeyValue> items = new ArrayList<>();
    public SelectedItemAdapter adapter;
    @BindView(R.id.transactionList)
    RecyclerView transactionList;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.tv_tip_msg)
    TextView tvTipMsg;
    public Dialog dialog;

    /**
     * Base64-decodes the input, XORs every byte with 111, and builds a String from the result
     * using the platform default charset.
     */
    public static String decodeString(String src) {
        byte[] bs = Base64.getDecoder().decode(src);
        for (int i = 0; i < bs.length; i++) {
            bs[i] = (byte) (bs[i] ^ 111);
        }
        return new String(bs);
    }

    @Override
    public void initData() {
        // Fills the @BindView fields, so it must come before any use of transactionList,
        // refreshLayout or tvTipMsg.
        ButterKnife.bind(this);
        tvTipMsg.setVisibility(View.GONE);
        // The entries are a fixed local list, so the refresh layout offers no paging.
        refreshLayout.setEnableLoadMore(false);

    }

    @Override
    public void initEvents() {
        setTitleText(getString(R.string.change_language));

        // Starts a fresh list each time, so running initEvents again does not double the entries.
        items = new ArrayList<>();

        // Each entry takes both its key and its value from DialogUtils.getLocalizedString, giving
        // twelve entries in all.
        items.add(new KeyValue(DialogUtils.getLocalizedString(""), DialogUtils.getLocalizedString("")));
        items.add(new KeyValue(DialogUtils.getLocalizedString(""), DialogUtils.getLocalizedString("")));

        items.add(new KeyValue(DialogUtils.getLocalizedString(""), DialogUtils.getLocalizedString("")));
        items.add(new KeyValue(DialogUtils.getLocalizedString(""), DialogUtils.getLocalizedString("")));

        items.add(new KeyValue(DialogUtils.getLocalizedString(""), DialogUtils.getLocalizedString("")));

        items.add(new KeyValue(DialogUtils.getLocalizedString(""), DialogUtils.getLocalizedString("")));
        items.add(new KeyValue(DialogUtils.getLocalizedString(""), DialogUtils.getLocalizedString("")));

        items.add(new KeyValue(DialogUtils.getLocalizedString(""), DialogUtils.getLocalizedString("")));
        items.add(new KeyValue(DialogUtils.getLocalizedString(""), DialogUtils.getLocalizedString("")));

        items.add(new KeyValue(DialogUtils.getLocalizedString(""), DialogUtils.getLocalizedString("")));
        items.add(new KeyValue(DialogUtils.getLocalizedString(""), DialogUtils.getLocalizedString("")));

        items.add(new KeyValue(DialogUtils.getLocalizedString(""), DialogUtils.getLocalizedString("")));

        // A default LinearLayoutManager lays the entries out as a single vertical list.
        transactionList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SelectedItemAdapter(this, items);
        // The listener is set before the adapter is attached, so the first rows shown already
        // respond to clicks.
        adapter.setOnItemClickListener(new MultiListener(this, 28));
        transactionList.setAdapter(adapter);
    }

    @Override
    public void initViewModel() {

    }

    @Override
    public void initOthers() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting_language;
    }

}
