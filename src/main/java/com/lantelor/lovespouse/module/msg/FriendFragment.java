/*
 * Contact list screen that reloads its ContactLayout and queries pending friend applications
 * whenever it may be stale. initData registers a receiver for the friend-refresh broadcast, and
 * initListeners attaches item listeners to the list. refreshList runs on resume, when the fragment
 * becomes visible again, on each matching broadcast, and after a FrequencyResponse with error code
 * 10000. The pending-application query passes the parent MessageHomeFragment into its callback.
 */
package com.lantelor.lovespouse.module.msg;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.CallbackDispatcher2;
import com.tencent.imsdk.v2.V2TIMManager;
import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.common.bean.FrequencyResponse;
import com.lantelor.lovespouse.common.im.contact.ContactLayout;
import com.lantelor.lovespouse.common.im.contact.ContactListView;

import java.util.ArrayList;
import java.util.Base64;

import app.action.ContactItem;
import app.base2.BaseFragment;
import app.base2.Constants;
import app.msg.callback.MultiTypeListener;
import util.Logger2;
import contract.BaseView;

/**
 * 通讯录页面
 */
public class FriendFragment extends BaseFragment implements BaseView {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Filled by ButterKnife.bind in initView2 and null before that.
     */
    @BindView(R.id.contactLayout)
    ContactLayout mContactLayout;
    public String keyword;
    public ContactItem presenter;
    public Dialog loadingDialog;
    public final ArrayList friendList = new ArrayList<>();
    public boolean isLoaded = false;
    /**
     * Both are created in initData; the receiver instance is kept so onDestroyView can unregister
     * the same object.
     */
    public FriendRefreshReceiver receiver;
    public IntentFilter filter;

    /**
     * Base64-decodes s, XORs each byte with 0x6f and returns the bytes as a String in the platform
     * default charset.
     */
    public static String decode(String s) {
        byte[] bs = Base64.getDecoder().decode(s);
        for (int i = 0; i < bs.length; i++) {
            bs[i] ^= 0x6f;
        }
        return new String(bs);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.app_fragment_friend;
    }

    @Override
    public final void initView2(View view) {
        // Fills mContactLayout; initListeners reads mContactLayout.listView, so binding has to
        // happen first.
        ButterKnife.bind(this, view);
    }

    @Override
    public final void initData() {
        // 注册 好友刷新广播
        filter = new IntentFilter();
        filter.addAction(Constants.ACTION_FRIEND_REFRESH);
        receiver = new FriendRefreshReceiver();
        // RECEIVER_NOT_EXPORTED means only broadcasts sent from this app reach the receiver.
        getActivity().registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);

    }

    @Override
    public final void initListeners() {
        // Installs two listeners: one on the list's adapter for item events and one on the list
        // view itself, each built with this fragment.
        ContactListView listView = mContactLayout.listView;
        MultiTypeListener listener = new MultiTypeListener(this, 0);
        listView.adapter.listener = listener;
        listView.listener = new CallbackDispatcher2(this, 25);
    }

    @Override
    public final void initEvents() {
    }

    @Override
    public final void onDataLoaded(Object data) {
        // Only a FrequencyResponse whose nested error code is 10000 triggers a reload; any other
        // object or code is ignored.
        if (data != null && data instanceof FrequencyResponse) {
            if (((FrequencyResponse) data).getResponse().getErrorCode() == 10000) {
                refreshList();
            }
        }
    }

    @Override
    public final void onError(String msg) {
    }

    /**
     * 刷新好友列表
     */
    public final void refreshList() {
        //刷新好友列表
        if (mContactLayout != null) {
            // The null check covers calls made before ButterKnife has bound the layout.
            mContactLayout.refresh();
        }
        //获取好友申请列表
        MessageHomeFragment fragment = (MessageHomeFragment) getParentFragment();
        if (fragment != null) {
            // Asks the IM SDK for the friend application list; the result goes to
            // FriendUnreadCallback together with the parent fragment.
            V2TIMManager.getFriendshipManager().getFriendApplicationList(new FriendUnreadCallback(fragment));
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        //取消广播
        if (!(getActivity() == null || getActivity().isFinishing())) {
            if (receiver != null) {
                getActivity().unregisterReceiver(receiver);
            }
        }
    }

    @Override
    public final void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only the transition to visible reloads; hiding the fragment does nothing beyond the
        // superclass call.
        if (!hidden) {
            Logger2.log(decode(decode(decode("JRcLCSMGJhomBlscJAQ+AzkDNgAlBzU4IAMmUg=="))));
            refreshList();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // A fragment that resumes and is also unhidden can reload twice, once from each callback.
        refreshList();
    }

    /**
     * Non-static inner receiver, so it can call the enclosing fragment's refreshList; every
     * broadcast that passes the filter logs its action and reloads.
     */
    public final class FriendRefreshReceiver extends BroadcastReceiver {
        public static String decode(String s) {
            byte[] bs = Base64.getDecoder().decode(s);
            for (int i = 0; i < bs.length; i++) {
                bs[i] ^= 0x6f;
            }
            return new String(bs);
        }

        @Override
        public final void onReceive(Context context, Intent intent) {
            Logger2.log(decode(decode(decode("JRcLCSMGJhomBlscJAMMICMFHAwsFhwmJAgYHSwtCCEjPggaIzscNjoDJlI="))) + intent.getAction());
            refreshList();
        }
    }

}
