/*
 * Hosts the contact list. initView2 binds mContactLayout through ButterKnife and attaches a
 * MultiListener, built with this fragment and 5, to the inner list adapter. onResume asks the
 * layout to refresh, so contacts reload each time the fragment resumes.
 */
package com.lantelor.lovespouse.common.im.contact;

import android.os.Bundle;
import android.view.View;

import app.base2.BaseFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.exoplayer2.offline.MultiListener;
import com.lantelor.lovespouse.R;

import java.util.Base64;

/**
 * 通讯录界面
 */
public class ContactFragment extends BaseFragment   {
    public static final int ZERO;

    /**
     * Filled by ButterKnife.bind in initView2. It is null before that, which is why onResume
     * checks it.
     */
    @BindView(R.id.contact_list_layout)
    ContactLayout mContactLayout;

    static {
        ZERO = 0;
    }

    // 解码 Base64 并异或还原字符串
    public static String decode(String s) {
        byte[] bs = Base64.getDecoder().decode(s);
        for (int i = 0; i < bs.length; i++) {
            bs[i] ^= 0x6f;
        }
        return new String(bs);
    }

    @Override
    public final int getLayoutId() {
        return 2131493107;
    }

    @Override
    public final void initEvents() {

    }

    @Override
    public final void initListeners() {

    }

    @Override
    public final void initData() {

    }


    @Override
    public final void initView2(View view) {
        ButterKnife.bind(this, view);
        ContactListView listView = mContactLayout.listView;
        // listView is assigned in ContactLayout's constructor and adapter in ContactListView's, so
        // both exist once binding succeeds.
        listView.adapter.listener = new MultiListener(this, 5);
    }

    @Override
    public final void onResume() {
        super.onResume();
        ContactLayout mContactLayout = this.mContactLayout;
        // Guards against a resume that arrives before the view has been bound.
        if (mContactLayout != null) {
            mContactLayout.refresh();
        }
    }

    /**
     * Nothing is written to outState, and the superclass implementation is not invoked.
     */
    @Override
    public final void onSaveInstanceState(Bundle outState) {
    }

}
